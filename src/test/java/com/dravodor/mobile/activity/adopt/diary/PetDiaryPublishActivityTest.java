/*
 * Tests publishing a diary entry for a pet. Photos or a video are chosen through the helpers in
 * AdoptDutyCreateActivityTest and text goes into contentEdit; tapping publish uploads the media
 * and then posts the entry. The published entry is read back with petPublish/diaryIndex for that
 * pet. The other tests cover an empty entry, uploads that cannot start while offline, and a second
 * publish after one of two photo uploads fails.
 */
package com.dravodor.mobile.activity.adopt.diary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PetDiaryPublishActivityTest {

    @Test
    public void aDiaryEntryWithAPhotoIsPublished() throws Exception {
        UserInfo user = AppHost.signIn();
        PetDiaryPublishActivity activity = Robolectric.buildActivity(PetDiaryPublishActivity.class,
                new Intent().putExtra("pid", 8401)).setup().get();
        AdoptDutyCreateActivityTest.allowCamera();
        // The tap starts the camera or image picker, and deliverPhoto answers that request with a
        // fresh JPEG.
        activity.findViewById(R.id.iv_choose_picture).performClick();
        AdoptDutyCreateActivityTest.deliverPhoto(activity);
        activity.contentEdit.setText("First day at home");
        activity.publishButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        JSONObject diary = AppHost.post("petPublish/diaryIndex", user, "pet_id", "8401")
                .getJSONObject("data").getJSONArray("diary_list").getJSONObject(0);
        assertEquals("First day at home", diary.getString("content"));
        // Exactly one photo was attached, so photo_list must hold one item.
        assertEquals(1, diary.getJSONArray("photo_list").length());
    }

    @Test
    public void anEmptyEntryIsNotPublished() throws Exception {
        AppHost.signIn();
        PetDiaryPublishActivity activity = Robolectric.buildActivity(PetDiaryPublishActivity.class,
                new Intent().putExtra("pid", 8402)).setup().get();
        activity.publishButton.performClick();
        // Publishing with no text only shows this toast and leaves the screen open.
        assertEquals("请填写内容~", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        PetDiaryPublishActivity activity = Robolectric.buildActivity(PetDiaryPublishActivity.class,
                new Intent().putExtra("pid", 8403)).setup().get();
        // The photo is picked while online; the uploads start only when publish is tapped, so the
        // offline window wraps the publish tap.
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.iv_choose_picture));
        activity.contentEdit.setText("No network");
        try (AutoCloseable offline = AppHost.offline()) {
            activity.publishButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aVideoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        PetDiaryPublishActivity activity = Robolectric.buildActivity(PetDiaryPublishActivity.class,
                new Intent().putExtra("pid", 8404)).setup().get();
        // Only the three permissions are granted here; allowCamera's storage mount and temp photo
        // path are not set up for the video path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // This tap opens the video dialog, and deliverVideo then taps its gallery row and returns
        // a video and its cover image.
        activity.chooseVideoView.performClick();
        AdoptDutyCreateActivityTest.deliverVideo(activity);
        activity.contentEdit.setText("No network");
        try (AutoCloseable offline = AppHost.offline()) {
            activity.publishButton.performClick();
            // The wait is for exactly two toasts, and the dialog check runs only after both have
            // shown.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 2);
        }
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartIsUploadedAgainWithTheOther() throws Exception {
        UserInfo user = AppHost.signIn();
        PetDiaryPublishActivity activity = Robolectric.buildActivity(PetDiaryPublishActivity.class,
                new Intent().putExtra("pid", 8405)).setup().get();
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.iv_choose_picture));
        // The second photo comes from the grid's add tile rather than from the choose-picture
        // view.
        AdoptDutyCreateActivityTest.shoot(activity, activity.photoGrid);
        activity.contentEdit.setText("Two photos");
        // Only the first request to this host fails, so one of the two photo uploads can still
        // succeed.
        try (AutoCloseable oneFails = AppHost.failFirst("www.appserver.example")) { // the upload-token host
            activity.publishButton.performClick();
            AppHost.waitFor(() -> !activity.progressDialog.isShowing() && activity.imageUrlMap.size() == 1); // the other is up
        }
        activity.publishButton.performClick(); // once more after the user is told
        AppHost.waitFor(() -> activity.isFinishing());
        // Both photos must reach the entry: the one already in imageUrlMap and the one uploaded on
        // the second publish.
        assertEquals(2, AppHost.post("petPublish/diaryIndex", user, "pet_id", "8405").getJSONObject("data")
                .getJSONArray("diary_list").getJSONObject(0).getJSONArray("photo_list").length());
    }
}
