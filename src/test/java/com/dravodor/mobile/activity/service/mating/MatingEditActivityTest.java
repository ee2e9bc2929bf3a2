/*
 * Checks photo uploads on MatingEditActivity when requests fail. A cover picked while offline must
 * leave the last dialog hidden once the first toast shows. Two album photos are handed to
 * onActivityResult as a crop result while only the first request to the upload-token host fails,
 * and the photo that did upload must come first in imageUrls.
 */
package com.dravodor.mobile.activity.service.mating;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.PhotoHelper;

@RunWith(RobolectricTestRunner.class)
public class MatingEditActivityTest {

    @Test
    public void aCoverWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        MatingEditActivity activity = Robolectric.buildActivity(MatingEditActivity.class).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        // The camera is allowed before the tap, so deliverPhoto has a photo request to answer.
        activity.coverImage.performClick();
        try (AutoCloseable offline = AppHost.offline()) {
            AdoptDutyCreateActivityTest.deliverPhoto(activity);
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anAlbumPhotoWhoseUploadCannotStartLeavesTheOtherShown() throws Exception {
        AppHost.signIn();
        MatingEditActivity activity = Robolectric.buildActivity(MatingEditActivity.class).setup().get();
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(
                AdoptDutyCreateActivityTest.photo(false), AdoptDutyCreateActivityTest.photo(false)));
        try (AutoCloseable oneFails = AppHost.failFirst("www.appserver.example")) { // the upload-token host
            // Skips the picker by feeding the crop request code, an OK result, and both paths
            // under the "result" extra.
            activity.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            // Unlike the room-photo test, this wait is itself the check: it ends only once index 0
            // holds a "mating/" path.
            AppHost.waitFor(() -> activity.imageUrls.get(0).startsWith("mating/")); // ahead of the "add" placeholder
        }
    }
}
