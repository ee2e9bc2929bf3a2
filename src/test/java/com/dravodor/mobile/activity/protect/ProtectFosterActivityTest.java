/*
 * Drives the foster-application dialog of ProtectFosterActivity under Robolectric: a signed-in
 * user taps the apply button, types into the EditTextDialog that opens, and confirms. The apply
 * helper covers the sent and empty-text cases. The failure case repeats the same steps by hand so
 * that only the confirm click happens inside an AppHost.offline() block. It then expects the
 * connect_error toast and the last dialog closed.
 */
package com.dravodor.mobile.activity.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
public class ProtectFosterActivityTest {

    /**
     * Sign-in comes before the activity is built. The helper returns as soon as OK is clicked and
     * does not wait for any reply, so callers do their own waiting.
     */
    private ProtectFosterActivity apply(String text) throws Exception {
        AppHost.signIn();
        ProtectFosterActivity activity = Robolectric.buildActivity(ProtectFosterActivity.class).setup().get();
        activity.findViewById(R.id.btn_apply).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText(text);
        dialog.okButton.performClick();
        return activity;
    }

    @Test
    public void anApplicationIsSentAndTheScreenCloses() throws Exception {
        ProtectFosterActivity activity = apply("Flat with a spare room, wx_cat");
        AppHost.waitFor(() -> activity.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyApplicationIsRefused() throws Exception {
        // There is no wait here: the empty-text toast and the still-open screen are checked
        // straight after the click, so the refusal must happen at once.
        ProtectFosterActivity activity = apply("");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedApplicationSaysSoAndHidesTheLoading() throws Exception {
        AppHost.signIn();
        ProtectFosterActivity activity = Robolectric.buildActivity(ProtectFosterActivity.class).setup().get();
        activity.findViewById(R.id.btn_apply).performClick();
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.inputEdit.setText("Flat with a spare room, wx_cat");
        // The text is typed before going offline, so only the confirm click runs while requests
        // fail; the block closes once exactly one toast has appeared.
        try (AutoCloseable offline = AppHost.offline()) {
            dialog.okButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        // Whichever dialog was shown last must already be hidden by the time the failure toast is
        // up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
