/*
 * Checks that picking an ID photo on FosterApIdentityActivity while requests fail leaves its
 * progress dialog hidden. The camera is allowed before the tile click, and the photo is delivered
 * through helpers from AdoptDutyCreateActivityTest. The wait ends at the first toast.
 */
package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertFalse;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.config.AppState;

@RunWith(RobolectricTestRunner.class)
public class FosterApIdentityActivityTest {

    @Test
    public void anIdPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        // Cleared so that the activity starts without an application left in AppState by an
        // earlier test.
        AppState.fosterApply = null;
        FosterApIdentityActivity activity = Robolectric.buildActivity(FosterApIdentityActivity.class).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        activity.findViewById(R.id.wrap_1).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.progressDialog.isShowing());
    }
}
