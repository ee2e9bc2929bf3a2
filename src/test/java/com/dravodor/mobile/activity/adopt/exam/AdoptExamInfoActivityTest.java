/*
 * Tests for the adoption quiz, which shows one question at a time. QUIZ holds the question
 * records. signInWithQuiz loads them only when questionSubmit reports none. open builds the
 * activity for a quiz type and waits for the current question's two options. choose clicks an
 * option row made by the adapter. The tests check that right answers move through both type 0
 * questions and record a pass, that a wrong answer shows the explanation and stays put, and that
 * finishing the type 1 quiz opens PetPubBasicActivity.
 */
package com.dravodor.mobile.activity.adopt.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdoptExamInfoActivityTest {

    /** The operator's quizzes: two adoption questions (type 0), one sending question (type 1). */
    static final String QUIZ = "{\"records\": {\"exam\": [" + question(0, 3, "Feeding") + ", " + question(0, 7, "Vaccines")
            + ", " + question(1, 7, "Sending") + "]}}";

    /**
     * Option 1 is marked right (is_right 1) and option 2 wrong. So choose(activity, 0) always
     * answers right and choose(activity, 1) always answers wrong. The title is spliced in without
     * escaping.
     */
    static String question(int type, int weight, String title) {
        return "{\"type\": " + type + ", \"weight\": " + weight + ", \"title\": \"" + title + "\", \"content\": \"Pick\","
                + " \"description\": \"Kittens eat kitten food\", \"option_list\": [{\"oid\": 1, \"content\": \"Kitten food\","
                + " \"is_right\": 1}, {\"oid\": 2, \"content\": \"Milk\", \"is_right\": 0}]}";
    }

    /** Signs a user in, with the operator's quizzes loaded once for the whole run. */
    public static UserInfo signInWithQuiz() throws Exception {
        UserInfo user = AppHost.signIn();
        // A total_num of 0 for type 0 is the sign that no quiz is loaded yet. Any other value
        // skips the load.
        if (AppHost.post("adoption/questionSubmit", user, "type", "0").getJSONObject("data").getInt("total_num") == 0) {
            AppHost.install().load(QUIZ);
        }
        return user;
    }

    static AdoptExamInfoActivity open(int type) throws Exception {
        signInWithQuiz();
        AdoptExamInfoActivity activity = Robolectric.buildActivity(AdoptExamInfoActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        // Every question has two options, so a size of 2 means the first question has loaded.
        AppHost.waitFor(() -> activity.options.size() == 2);
        return activity;
    }

    static void choose(AdoptExamInfoActivity activity, int position) {
        // getView with a null convertView builds a fresh row for that position. Clicking its
        // ll_container selects the option.
        activity.adapter.getView(position, null, activity.optionList).findViewById(R.id.ll_container).performClick();
    }

    @Test
    public void rightAnswersGoThroughTheQuizInTurnAndItsPassIsKept() throws Exception {
        AdoptExamInfoActivity activity = open(0);
        // The title shows the question number and the total before the question title, here
        // question 1 of 2.
        assertEquals("（1/2）Feeding", activity.pageTitleView.getText().toString());
        choose(activity, 0);
        activity.findViewById(R.id.btn_submit).performClick();
        // The second question appears only after the submit is answered, so the test waits on the
        // title changing.
        AppHost.waitFor(() -> activity.pageTitleView.getText().toString().equals("（2/2）Vaccines"));
        choose(activity, 0);
        activity.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // 7 is the weight of the last type 0 question.
        assertEquals(7, activity.lastQid);
        assertEquals(1, AppHost.post("adoption/questionInfo", YMApplication.getInstance().getUserInfo(), "type", "0")
                .getJSONObject("data").getInt("is_pass_exam"));
    }

    @Test
    public void aWrongAnswerExplainsAndStaysOnTheQuestion() throws Exception {
        AdoptExamInfoActivity activity = open(0);
        choose(activity, 1);
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("Kittens eat kitten food", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_description)).getText().toString());
        assertFalse(activity.isFinishing());
        // After the explanation, the wrong option is left unselected, with is_select 0.
        assertEquals(0, activity.options.get(1).getIs_select());
    }

    @Test
    public void finishingTheSendingQuizGoesOnToListingACat() throws Exception {
        AdoptExamInfoActivity activity = open(1);
        // Only one question has type 1, so the count reads 1 of 1.
        assertEquals("（1/1）Sending", activity.pageTitleView.getText().toString());
        choose(activity, 0);
        activity.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(PetPubBasicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
