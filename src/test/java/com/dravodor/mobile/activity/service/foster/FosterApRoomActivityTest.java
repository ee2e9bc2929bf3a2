/*
 * Exercises room-photo uploads on FosterApRoomActivity, with a blank FosterApply in AppState. One
 * test taps the first grid tile, delivers a photo while offline, and expects the progress dialog
 * hidden after the first toast. The other hands two picked photos straight to onActivityResult as
 * a crop result and lets only the first request to the upload-token host fail. It expects the
 * photo that did upload to sit first in roomImages.
 */
package com.dravodor.mobile.activity.service.foster;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.FosterApply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.config.AppState;
import app.util.PhotoHelper;
import com.dravodor.mobile.R;

@RunWith(RobolectricTestRunner.class)
public class FosterApRoomActivityTest {

    @Test
    public void aRoomPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        AppState.fosterApply = new FosterApply();
        FosterApRoomActivity activity = Robolectric.buildActivity(FosterApRoomActivity.class).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        // The tile for position 0 is built through the adapter's getView and clicked directly,
        // rather than being found in a laid-out grid.
        activity.photoAdapter.getView(0, null, activity.photoGridView).findViewById(R.id.iv_image).performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aRoomPhotoWhoseUploadCannotStartLeavesTheOtherShown() throws Exception {
        AppHost.signIn();
        AppState.fosterApply = new FosterApply();
        FosterApRoomActivity activity = Robolectric.buildActivity(FosterApRoomActivity.class).setup().get();
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(
                AdoptDutyCreateActivityTest.photo(false), AdoptDutyCreateActivityTest.photo(false)));
        try (AutoCloseable oneFails = AppHost.failFirst("www.appserver.example")) { // the upload-token host
            // Skips the picker by feeding the crop request code, an OK result, and both paths
            // under the "result" extra.
            activity.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            // The wait ends once the progress dialog is no longer showing, while still inside the
            // block where the first request fails.
            AppHost.waitFor(() -> !activity.progressDialog.isShowing());
        }
        // With one of the two uploads failed, index 0 must hold the path that did upload, which
        // carries the "foster/" prefix.
        assertTrue(activity.roomImages.get(0).startsWith("foster/")); // ahead of the "add" placeholder
    }
}
