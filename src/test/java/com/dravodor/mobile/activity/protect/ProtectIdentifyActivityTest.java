/*
 * Drives the identity check screen through its two edit dialogs and its submit button. The fill
 * helper enters a name and a number. One test checks that a full-length number closes the screen
 * with RESULT_OK and the pass toast, and another checks that a short number is refused while the
 * screen stays open.
 */
package com.dravodor.mobile.activity.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
public class ProtectIdentifyActivityTest {

    /**
     * Signs in, builds the screen, taps the name row and then the number row, and confirms each
     * dialog before pressing submit. Each dialog is fetched as the latest one shown, so the rows
     * must be tapped in this order for the casts to reach the right dialog.
     */
    private ProtectIdentifyActivity fill(String number) throws Exception {
        AppHost.signIn();
        ProtectIdentifyActivity activity = Robolectric.buildActivity(ProtectIdentifyActivity.class).setup().get();
        activity.findViewById(R.id.rl_name).performClick();
        EditTextDialog name = (EditTextDialog) ShadowDialog.getLatestDialog();
        name.inputEdit.setText("Li Lei");
        name.okButton.performClick();
        activity.findViewById(R.id.rl_number).performClick();
        EditTextDialog id = (EditTextDialog) ShadowDialog.getLatestDialog();
        id.inputEdit.setText(number);
        id.okButton.performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        return activity;
    }

    @Test
    public void aWellFormedIdPassesTheCheck() throws Exception {
        // The value has 18 characters and ends in X. The screen closes only after the check, so
        // the test waits for isFinishing before it reads the result code and the toast.
        ProtectIdentifyActivity activity = fill("11010519491231002X");
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("检测通过", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortIdIsRefused() throws Exception {
        // This number has only 10 characters. The test asserts right after submit with no waiting,
        // so the refusal toast must be shown during the click and the activity must not start
        // finishing.
        ProtectIdentifyActivity activity = fill("1101051949");
        assertEquals("身份证格式有误，请检查", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
