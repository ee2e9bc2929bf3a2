/*
 * Checks that publishing a litter note with a video does not leave the progress dialog showing
 * when the upload cannot get going. The test seeds a litter with AppHost.post and opens the create
 * screen with node_type 1 and the returned bid. It attaches a video through the helper shared with
 * the adoption-duty test, then publishes inside an AppHost.offline() scope.
 */
package com.dravodor.mobile.activity.breeder.note;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BreederNoteCreateActivityTest {

    @Test
    public void aVideoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        UserInfo user = AppHost.signIn();
        int bid = AppHost.post("breeder/batchUpdate", user, "status", "0").getJSONObject("data").getInt("bid");
        BreederNoteCreateActivity activity = Robolectric.buildActivity(BreederNoteCreateActivity.class,
                new Intent().putExtra("node_type", 1).putExtra("node_id", bid)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.videoButton.performClick();
        AdoptDutyCreateActivityTest.deliverVideo(activity);
        activity.contentEdit.setText("First steps");
        // Both the publish click and the wait stay inside the offline scope, so the send has no
        // way through until the toast count is reached.
        try (AutoCloseable offline = AppHost.offline()) {
            activity.publishButton.performClick();
            // The wait ends once two toasts have been shown in total, which is the sign that the
            // failed publish has reported back.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        // This is checked after the offline handle closes, so a dialog left open by the failure
        // path fails the test.
        assertFalse(activity.progressDialog.isShowing());
    }
}
