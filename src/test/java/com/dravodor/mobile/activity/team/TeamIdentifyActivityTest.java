/*
 * Checks the identity verification screen. The name and the number are each entered through their
 * own EditTextDialog, then submitted. Complete input finishes the screen with RESULT_OK, and a
 * missing name is refused with a toast. submit drives these steps in a fixed order and returns the
 * activity for each test to check.
 */
package com.dravodor.mobile.activity.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.EditTextDialog;

@RunWith(RobolectricTestRunner.class)
public class TeamIdentifyActivityTest {

    /**
     * Each row click opens a dialog that must be the latest one when it is cast. The name is
     * confirmed before the number row is clicked, so each getLatestDialog call picks the intended
     * dialog.
     */
    private TeamIdentifyActivity submit(String name, String number) throws Exception {
        AppHost.signIn();
        TeamIdentifyActivity activity = Robolectric.buildActivity(TeamIdentifyActivity.class).setup().get();
        activity.findViewById(R.id.rl_name).performClick();
        EditTextDialog nameDialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        nameDialog.inputEdit.setText(name);
        nameDialog.okButton.performClick();
        activity.findViewById(R.id.rl_number).performClick();
        EditTextDialog numberDialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        numberDialog.inputEdit.setText(number);
        numberDialog.okButton.performClick();
        // Submit is clicked with no wait. Success arrives asynchronously, while a refusal is
        // immediate.
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    @Test
    public void aMemberIsVerified() throws Exception {
        TeamIdentifyActivity activity = submit("Li Lei", "11010519491231002X");
        // RESULT_OK is the answer the team join form expects from this screen, the same result
        // TeamJoinActivityTest feeds back.
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aMissingNameIsRefused() throws Exception {
        TeamIdentifyActivity activity = submit("", "11010519491231002X");
        // "信息填写不完整" (incomplete information) shows at once, and the screen stays open.
        assertEquals("信息填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
