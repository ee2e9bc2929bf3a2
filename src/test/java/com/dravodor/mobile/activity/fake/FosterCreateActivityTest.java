/*
 * Tests that when two photos come back from the crop step and the first upload cannot start, the
 * surviving photo still ends up at the head of the photo list. failFirst is held in
 * try-with-resources, so it is closed before the assertion runs.
 */
package com.dravodor.mobile.activity.fake;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.PhotoHelper;

@RunWith(RobolectricTestRunner.class)
public class FosterCreateActivityTest {

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheOtherShown() throws Exception {
        AppHost.signIn();
        FosterCreateActivity activity = Robolectric.buildActivity(FosterCreateActivity.class).setup().get();
        // The shared helper supplies two photo paths, put in an ArrayList because the extra is
        // read back under the "result" key.
        ArrayList<String> picked = new ArrayList<>(Arrays.asList(
                AdoptDutyCreateActivityTest.photo(false), AdoptDutyCreateActivityTest.photo(false)));
        try (AutoCloseable oneFails = AppHost.failFirst("www.appserver.example")) {
            // The result goes straight to onActivityResult with the crop request code and
            // RESULT_OK, so no real picker runs.
            activity.onActivityResult(PhotoHelper.REQUEST_CROP, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            AppHost.waitFor(() -> !activity.uploadDialog.isShowing());
        }
        assertTrue(activity.photoList.get(0).startsWith("foster/")); // ahead of the "add" placeholder
    }
}
