/*
 * Checks the team join form in the state the community chooser leaves it, with the chosen place
 * stored in AppState.tip before the activity starts. open signs in, builds that place, starts the
 * form for tid 0 with a city code, waits for the identify row and fills the feedback text. A
 * verified applicant with feedback joins and lands on the team home with a new tid. Missing
 * verification or empty feedback is stopped by a toast.
 */
package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;

import app.config.AppState;
import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class TeamJoinActivityTest {

    /** Opens the form as the community chooser leaves it: the chosen place (a located tip) in AppState. */
    private TeamJoinActivity open(String feedback) throws Exception {
        AppHost.signIn();
        // The five-argument Tip constructor is reached through reflection and setAccessible.
        Constructor<Tip> tip = Tip.class.getDeclaredConstructor(String.class, String.class, String.class,
                LatLonPoint.class, String.class);
        tip.setAccessible(true);
        // AppState.tip is shared static state, so it is set before buildActivity, and each open
        // call overwrites the last test's value.
        AppState.tip = tip.newInstance("Green Court", "Town", "1 Long Rd", new LatLonPoint(31.2, 121.4), "B0006");
        TeamJoinActivity activity = Robolectric.buildActivity(TeamJoinActivity.class,
                new Intent().putExtra("tid", 0).putExtra("city_code", "61001")).setup().get();
        // The identify row turning visible is the signal that the form is ready, and feedback is
        // set only after that.
        AppHost.waitFor(() -> activity.findViewById(R.id.rl_identify).getVisibility() == View.VISIBLE);
        activity.feedbackEdit.setText(feedback);
        return activity;
    }

    @Test
    public void aVerifiedApplicantJoinsAndReachesTheTeamHome() throws Exception {
        TeamJoinActivity activity = open("I feed the cats by the gate");
        // The WeChat id is entered through the row's EditTextDialog and confirmed before
        // verification.
        activity.findViewById(R.id.rl_weixin).performClick();
        EditTextDialog weixin = (EditTextDialog) ShadowDialog.getLatestDialog();
        weixin.inputEdit.setText("wx_cat");
        weixin.okButton.performClick();
        activity.findViewById(R.id.rl_identify).performClick();
        Intent identify = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamIdentifyActivity.class.getName(), identify.getComponent().getClassName());
        // Answering the identify request with RESULT_OK marks the applicant verified.
        // anUnverifiedApplicantIsStopped skips this step and gets the verification toast instead.
        shadowOf(activity).receiveResult(identify, Activity.RESULT_OK, new Intent());

        activity.joinButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(TeamMainActivity.class.getName(), home.getComponent().getClassName());
        // A tid above 0 proves a team id came back from the join, since the form was opened with
        // 0.
        assertEquals(true, home.getIntExtra("tid", 0) > 0);
    }

    @Test
    public void anUnverifiedApplicantIsStopped() throws Exception {
        TeamJoinActivity activity = open("I feed the cats by the gate");
        activity.joinButton.performClick();
        // "请完成实名认证" (complete real-name verification) is read without a wait, so the check runs
        // before any request is made.
        assertEquals("请完成实名认证", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyApplicationIsStopped() throws Exception {
        TeamJoinActivity activity = open("");
        activity.joinButton.performClick();
        // This applicant is also unverified, yet gets the empty-content message, which shows the
        // content check runs before the verification check.
        assertEquals("内容不能为空哦~", ShadowToast.getTextOfLatestToast());
    }
}
