package com.dravodor.mobile.activity.adopt.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdoptExamInfoActivityTest {

    static final String QUESTION = "{\"data\": {\"adoption/questionSubmit\": {\"is_finish\": 0, \"total_num\": 1,"
            + " \"current_num\": 3, \"question_info\": {\"weight\": 7, \"title\": \"Feeding\", \"content\": \"Pick\","
            + " \"description\": \"Kittens eat kitten food\", \"option_list\": [{\"oid\": 1, \"content\": \"Kitten food\","
            + " \"is_right\": 1}, {\"oid\": 2, \"content\": \"Milk\", \"is_right\": 0}]}}}}";

    static AdoptExamInfoActivity open(int type) throws Exception {
        AppHost.signIn();
        AppHost.install().load(QUESTION);
        AdoptExamInfoActivity activity = Robolectric.buildActivity(AdoptExamInfoActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        AppHost.waitFor(() -> activity.options.size() == 2);
        return activity;
    }

    static void choose(AdoptExamInfoActivity activity, int position) {
        activity.adapter.getView(position, null, activity.optionList).findViewById(R.id.ll_container).performClick();
    }

    @After
    public void backToTheDefaultQuiz() throws Exception {
        AppHost.install().load("{\"data\": {\"adoption/questionSubmit\": {}}}");
    }

    @Test
    public void aRightAnswerFinishesTheAdoptionQuiz() throws Exception {
        AdoptExamInfoActivity activity = open(0);
        assertTrue(activity.pageTitleView.getText().toString().endsWith("Feeding"));
        choose(activity, 0);
        AppHost.install().load("{\"data\": {\"adoption/questionSubmit\": {\"is_finish\": 1}}}");
        activity.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(7, activity.lastQid);
    }

    @Test
    public void aWrongAnswerExplainsAndStaysOnTheQuestion() throws Exception {
        AdoptExamInfoActivity activity = open(0);
        choose(activity, 1);
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("Kittens eat kitten food", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_description)).getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.options.get(1).getIs_select());
    }

    @Test
    public void finishingTheSendingQuizGoesOnToListingACat() throws Exception {
        AdoptExamInfoActivity activity = open(1);
        choose(activity, 0);
        AppHost.install().load("{\"data\": {\"adoption/questionSubmit\": {\"is_finish\": 1}}}");
        activity.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(PetPubBasicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
