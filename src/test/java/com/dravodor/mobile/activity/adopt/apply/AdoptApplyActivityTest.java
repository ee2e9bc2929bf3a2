/*
 * Checks the application hub, which shows the state of each step (conditions, agreement, quiz and
 * form) and keeps submit unclickable while steps remain. The helper open starts the screen for pid
 * 7401 and waits for adoptApply to load. Tests first put the user's progress on the server through
 * AppHost.post. They then read the step labels, the submit button's clickability and the screens
 * that the step rows start.
 */
package com.dravodor.mobile.activity.adopt.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.exam.AdoptExamInfoActivityTest;
import com.dravodor.mobile.activity.adopt.exam.AdoptExamIntroActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdoptApplyActivityTest {

    /**
     * Callers sign in and post their progress first, so the state is already on the server when
     * the screen loads it.
     */
    static AdoptApplyActivity open() throws Exception {
        AdoptApplyActivity activity = Robolectric.buildActivity(AdoptApplyActivity.class,
                new Intent().putExtra("pid", 7401)).setup().get();
        AppHost.waitFor(() -> activity.adoptApply != null);
        return activity;
    }

    @Test
    public void withEveryStepDoneTheApplicationIsSubmitted() throws Exception {
        UserInfo user = AdoptExamInfoActivityTest.signInWithQuiz();
        AppHost.post("adoption/applyUpdate", user, "pass_is_condition", "1"); // as the steps' screens send them
        AppHost.post("adoption/applyUpdate", user, "pass_is_agreement", "1");
        AppHost.post("adoption/questionSubmit", user, "type", "0", "last_qid", "3"); // the quiz's questions, right
        AppHost.post("adoption/questionSubmit", user, "type", "0", "last_qid", "7");
        AppHost.post("adoption/applyFormUpdate", user, "info_weixin", "wx-7401");
        AdoptApplyActivity activity = open();
        // Both labels are read right after loading. The quiz counts as passed through the two
        // answers, and the form counts as filled through the single info_weixin field posted
        // above.
        assertEquals("（已通过）", activity.studyText.getText().toString());
        assertEquals("（已填写）", activity.formText.getText().toString());
        assertTrue(activity.nextButton.isClickable());
        activity.nextButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        // adopt_auth_status, read back as 1, shows that the submit reached the server.
        assertEquals(1, AppHost.post("adoption/applyInfo", user).getJSONObject("data").getJSONObject("apply")
                .getInt("adopt_auth_status"));
    }

    @Test
    public void stepsLeftUndoneKeepSubmitOff() throws Exception {
        UserInfo user = AppHost.signIn();
        AppHost.post("adoption/applyUpdate", user, "pass_is_condition", "1", "pass_is_agreement", "1");
        AdoptApplyActivity activity = open();
        // Conditions and agreement, sent together in one call, do not enable submit while the quiz
        // and form are still undone.
        assertFalse(activity.nextButton.isClickable());
    }

    @Test
    public void theQuizStepOpensTheQuizUntilPassed() throws Exception {
        AppHost.signIn();
        AdoptApplyActivity activity = open();
        activity.studyLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdoptExamIntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theConditionStepOpensItsPageUnconfirmed() throws Exception {
        AppHost.signIn();
        AdoptApplyActivity activity = open();
        activity.conditionLayout.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The condition page opens with value 0 because pass_is_condition was never set here. The
        // -1 default makes a missing extra fail the check.
        assertEquals(AdoptWebActivity.TYPE_CONDITION, next.getIntExtra("type", 0));
        assertEquals(0, next.getIntExtra("value", -1));
    }

    @Test
    public void withoutAPetTheScreenCloses() throws Exception {
        AppHost.signIn();
        // An Intent with no pid extra makes the screen finish during setup, so no wait is needed.
        AdoptApplyActivity activity = Robolectric.buildActivity(AdoptApplyActivity.class, new Intent()).setup().get();
        assertTrue(activity.isFinishing());
    }
}
