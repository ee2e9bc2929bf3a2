package com.dravodor.mobile.activity.adopt.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.video.LocalVideos;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.util.PhotoHelper;

@RunWith(RobolectricTestRunner.class)
public class AdoptDutyCreateActivityTest {

    /**
     * Taps the grid's add tile; the camera (or the image picker) hands back a photo it wrote, with RESULT_OK.
     */
    public static void shoot(Activity activity, GridView grid) throws Exception {
        BaseAdapter adapter = (BaseAdapter) grid.getAdapter();
        pickPhoto(activity, adapter.getView(adapter.getCount() - 1, null, grid).findViewById(R.id.iv_image));
    }

    /** Camera and storage granted, the user taps the view; the camera or image picker hands back a photo. */
    public static void pickPhoto(Activity activity, android.view.View view) throws Exception {
        allowCamera();
        view.performClick();
        deliverPhoto(activity);
    }

    /** Camera and storage granted, storage mounted, in this test's own storage folder. */
    public static void allowCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppHost.install(); // this test's storage folder for PhotoHelper and FileProvider
        PhotoHelper.tempPhotoPath = PhotoHelper.appDir + "/temp_photo.jpg";
    }

    /** A small JPEG where the camera writes it, or else a file of its own as the image picker leaves one. */
    public static String photo(boolean camera) throws Exception {
        File photo = camera ? new File(PhotoHelper.tempPhotoPath)
                : File.createTempFile("picked", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo.getPath();
    }

    /** The camera or image picker the activity just started for a result hands back a photo it wrote. */
    public static void deliverPhoto(Activity activity) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).getNextStartedActivity(); // the same start, off the plain list too
        Intent result = new Intent().putStringArrayListExtra("result", new ArrayList<String>(
                Collections.singletonList(photo(started.requestCode == PhotoHelper.REQUEST_CAPTURE))));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    /** The gallery row of the video dialog on top is tapped; the video album hands back a video and its cover. */
    public static void deliverVideo(Activity activity) throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra("video_url", LocalVideos.video(20000, 100000))
                .putExtra("image_url", photo(false)));
    }

    static AdoptDutyCreateActivity open(int oid) {
        return Robolectric.buildActivity(AdoptDutyCreateActivity.class,
                new Intent().putExtra("oid", oid).putExtra("adopt_duty_type", 0)).setup().get();
    }

    @Test
    public void aFeedbackWithFourPhotosIsPostedToTheAdoption() throws Exception {
        UserInfo user = AppHost.signIn();
        AdoptDutyCreateActivity activity = open(7801);
        for (int i = 0; i < 4; i++) shoot(activity, activity.photoGridView);
        activity.contentEditText.setText("Eats well, plays a lot");
        activity.submitButton.performClick();
        AppHost.waitFor(() -> activity.isFinishing());
        JSONArray posts = AppHost.post("duty/listAdopter", user, "oid", "7801").getJSONObject("data").getJSONArray("post_list");
        assertEquals("Eats well, plays a lot", posts.getJSONObject(0).getString("content"));
        assertEquals(4, posts.getJSONObject(0).getString("images").split(",").length);
    }

    @Test
    public void fewerThanFourPhotosAreRefused() throws Exception {
        AppHost.signIn();
        AdoptDutyCreateActivity activity = open(7802);
        shoot(activity, activity.photoGridView);
        activity.contentEditText.setText("Fine");
        activity.submitButton.performClick();
        assertEquals("请拍摄4张猫咪照片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void photosWhoseUploadCannotStartLeaveTheScreenFree() throws Exception {
        AppHost.signIn();
        AdoptDutyCreateActivity activity = open(7803);
        for (int i = 0; i < 4; i++) shoot(activity, activity.photoGridView);
        activity.contentEditText.setText("Sleeps a lot");
        try (AutoCloseable offline = AppHost.offline()) {
            activity.submitButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 4);
        }
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aFeedbackWhoseSubmitFailsSaysSo() throws Exception {
        AppHost.signIn();
        AdoptDutyCreateActivity activity = open(7804);
        for (int i = 0; i < 4; i++) shoot(activity, activity.photoGridView);
        activity.contentEditText.setText("Eats well");
        try (AutoCloseable oneFails = AppHost.failFirst("www.adoptapp.example")) { // the submit's host
            activity.submitButton.performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == 1);
        }
        assertEquals(activity.getString(R.string.connect_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
