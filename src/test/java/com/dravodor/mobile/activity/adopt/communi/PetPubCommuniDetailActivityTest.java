/*
 * Checks the publisher's actions on one application: allowing it, rejecting it with a reason and
 * revoking a granted permission. open posts a form as an applicant with a starting status, signs
 * in again and calls show. show starts the detail screen for the aid and waits for apply to load.
 * After each action the screen finishes, and the test opens a fresh one for the same applyId to
 * see which buttons the new state shows.
 */
package com.dravodor.mobile.activity.adopt.communi;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PetPubCommuniDetailActivityTest {

    /**
     * status 0 starts the application undecided. status 1 starts it as already allowed, which the
     * revoke test relies on.
     */
    static PetPubCommuniDetailActivity open(int pid, int status) throws Exception {
        int aid = PetPubCommuniActivityTest.apply(pid, status);
        AppHost.signIn();
        return show(aid);
    }

    /**
     * show is reused after an action so the buttons are read from freshly loaded state, not from
     * the finished screen.
     */
    static PetPubCommuniDetailActivity show(int aid) throws Exception {
        PetPubCommuniDetailActivity activity = Robolectric.buildActivity(PetPubCommuniDetailActivity.class,
                new Intent().putExtra("aid", aid)).setup().get();
        AppHost.waitFor(() -> activity.apply != null);
        return activity;
    }

    @Test
    public void theApplicantsFormIsShownAndAdoptionAllowed() throws Exception {
        PetPubCommuniDetailActivity activity = open(8201, 0);
        // formItems index 11 holds the info_weixin value that apply posted.
        assertEquals("wx-applicant-8201", activity.formItems.get(11).getAnswer());
        activity.successButton.performClick();
        // The action is sent only after the confirmation dialog's OK button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(View.VISIBLE, show(activity.applyId).recoverButton.getVisibility());
    }

    @Test
    public void anApplicantIsRejectedWithAReason() throws Exception {
        PetPubCommuniDetailActivity activity = open(8202, 0);
        activity.failButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("Lives too far away");
        dialog.findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(View.GONE, show(activity.applyId).successButton.getVisibility());
        // fail_reason, read back through petPublish/communiDetail, must equal the text typed into
        // the dialog.
        assertEquals("Lives too far away", AppHost.post("petPublish/communiDetail", YMApplication.getInstance().getUserInfo(),
                "aid", "" + activity.applyId).getJSONObject("data").getJSONObject("communi").getString("fail_reason"));
    }

    @Test
    public void anAllowedApplicantsPermissionIsRevoked() throws Exception {
        PetPubCommuniDetailActivity activity = open(8203, 1);
        assertEquals(View.VISIBLE, activity.recoverButton.getVisibility());
        // While the application is allowed, the allow button is hidden and revoke shows. After
        // revoking, allow shows again.
        assertEquals(View.GONE, activity.successButton.getVisibility());
        activity.recoverButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.flat_dialog_ok_btn).performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(View.VISIBLE, show(activity.applyId).successButton.getVisibility());
    }
}
