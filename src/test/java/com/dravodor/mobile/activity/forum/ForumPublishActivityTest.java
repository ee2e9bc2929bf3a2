/*
 * Exercises the forum publish screen from its intent, which carries a topic id and name. Each
 * publish is judged by what AppHost.post returns from the forum/topic list for that topic, with
 * last_updated_time 0. Photos come from AdoptDutyCreateActivityTest helpers, and videos through
 * pickVideo, which answers the album's result directly. Failure tests delete the picked file, go
 * offline, or fail the first upload-token request, then check that the progress dialog is hidden,
 * the screen stays open and no post is listed. Checks for topic, text and title length need no
 * network.
 */
package com.dravodor.mobile.activity.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivityTest;
import com.dravodor.mobile.activity.video.LocalVideos;
import com.dravodor.mobile.activity.video.VideoAlbumActivity;
import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;


@RunWith(RobolectricTestRunner.class)
public class ForumPublishActivityTest {

    private ForumPublishActivity open(int topicId) {
        // The topic name is fixed, and the topic id varies per test so that each test reads back a
        // separate topic list.
        return Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent().putExtra("topic_id", topicId).putExtra("topic_name", "T")).setup().get();
    }

    @Test
    public void postWithAPhotoIsPublishedUnderItsTopic() throws Exception {
        UserInfo user = AppHost.signIn();
        ForumPublishActivity activity = open(61);
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.iv_choose_picture));
        activity.contentEdit.setText("My new cat");
        activity.findViewById(R.id.btn_publish).performClick();
        AppHost.waitFor(() -> activity.isFinishing());

        // Reads the newest post in topic 61 back from the server to confirm what was published.
        JSONObject post = AppHost.post("forum/topic", user, "topic_id", "61", "last_updated_time", "0")
                .getJSONObject("data").getJSONArray("post_list").getJSONObject(0);
        assertEquals("My new cat", post.getString("content"));
        // The first stored image key must match the post's first photo url, and fetching that key
        // from the static host must answer 200. This shows the upload reached storage as well as
        // the post.
        String key = activity.imageUrls.get(0);
        assertEquals(key, post.getJSONArray("photo_list").getJSONObject(0).getString("img_url"));
        assertEquals(200, ((HttpURLConnection) new URL("http://static.example/" + key).openConnection()).getResponseCode());
    }

    @Test
    public void aPhotoThatFailsToUploadIsNotPublished() throws Exception {
        UserInfo user = AppHost.signIn();
        ForumPublishActivity activity = open(63);
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.iv_choose_picture));
        // A second photo is added so the post has two images when the first one fails.
        AdoptDutyCreateActivityTest.shoot(activity, activity.photoGrid);
        // The file is removed after it is picked, so the upload fails on the missing file.
        new File(activity.imagePaths.get(0)).delete(); // gone from the phone before the upload
        activity.contentEdit.setText("Lost photo");
        // The second pass shows that a retry fails the same way: the dialog is hidden and the
        // upload failure toast shows again.
        for (int i = 0; i < 2; i++) { // and once more after the user is told
            activity.findViewById(R.id.btn_publish).performClick();
            AppHost.waitFor(() -> !activity.progressDialog.isShowing());
            assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.isFinishing());
        // Topic 63 must list no posts after both attempts.
        assertEquals(0, AppHost.post("forum/topic", user, "topic_id", "63", "last_updated_time", "0")
                .getJSONObject("data").getJSONArray("post_list").length());
    }

    /** Picks a 20 s video through the video dialog's gallery, as the album hands one back. */
    public static String pickVideo(ForumPublishActivity activity) throws Exception {
        // Camera and storage permissions are granted first, so the video dialog opens instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        String video = LocalVideos.video(20000, 100000);
        activity.findViewById(R.id.iv_choose_video).performClick();
        // The gallery option must start VideoAlbumActivity. The test then answers that intent
        // itself with RESULT_OK, a video path and a thumbnail photo.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_gallery).performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoAlbumActivity.class.getName(), album.getComponent().getClassName());
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putExtra("video_url", video).putExtra("image_url", AdoptDutyCreateActivityTest.photo(false)));
        return video;
    }

    @Test
    public void postWithAVideoIsPublished() throws Exception {
        UserInfo user = AppHost.signIn();
        ForumPublishActivity activity = open(62);
        pickVideo(activity);
        // The duration is stored in seconds: the 20000 passed to LocalVideos.video becomes 20.
        assertEquals(20, activity.videoDuration);
        activity.contentEdit.setText("Zoomies");
        activity.findViewById(R.id.btn_publish).performClick();
        AppHost.waitFor(() -> activity.isFinishing());

        JSONObject post = AppHost.post("forum/topic", user, "topic_id", "62", "last_updated_time", "0")
                .getJSONObject("data").getJSONArray("post_list").getJSONObject(0);
        // The stored post keeps the activity's videoPath and videoThumbUrl unchanged as its video
        // and thumbnail urls.
        assertEquals(activity.videoPath, post.getString("video_url"));
        assertEquals(activity.videoThumbUrl, post.getString("video_img_url"));
    }

    @Test
    public void aVideoThatFailsToUploadIsNotPublished() throws Exception {
        UserInfo user = AppHost.signIn();
        ForumPublishActivity activity = open(64);
        // pickVideo returns the video path, and deleting that file makes the video upload fail.
        new File(pickVideo(activity)).delete(); // gone from the phone before the upload
        activity.contentEdit.setText("Lost video");
        activity.findViewById(R.id.btn_publish).performClick();
        AppHost.waitFor(() -> !activity.progressDialog.isShowing());

        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(0, AppHost.post("forum/topic", user, "topic_id", "64", "last_updated_time", "0")
                .getJSONObject("data").getJSONArray("post_list").length());
    }

    @Test
    public void aPostNeedsATopic() throws Exception {
        AppHost.signIn();
        // Topic id 0 counts as no topic, so publishing stops with a toast before any upload.
        ForumPublishActivity activity = open(0);
        activity.contentEdit.setText("text");
        activity.findViewById(R.id.btn_publish).performClick();
        assertEquals("请选择话题", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostNeedsText() throws Exception {
        AppHost.signIn();
        ForumPublishActivity activity = open(61);
        activity.findViewById(R.id.btn_publish).performClick();
        // With no content entered, publishing stops with the content toast.
        assertEquals("请填写内容~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTitleOver16CharactersIsRefused() throws Exception {
        AppHost.signIn();
        ForumPublishActivity activity = open(61);
        activity.contentEdit.setText("text");
        // The title has 17 characters, one over the 16-character limit, so publishing is refused
        // and the screen stays open.
        activity.titleEdit.setText("12345678901234567");
        activity.findViewById(R.id.btn_publish).performClick();
        assertTrue(!activity.isFinishing());
        assertEquals("标题不能超过16个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        ForumPublishActivity activity = open(65);
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.iv_choose_picture));
        activity.contentEdit.setText("No network");
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            activity.findViewById(R.id.btn_publish).performClick();
            // One toast is expected for a photo that cannot start uploading. The video case below
            // expects two.
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        }
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aVideoWhoseUploadCannotStartLeavesTheScreenFree() throws Exception {
        AppHost.signIn();
        ForumPublishActivity activity = open(66);
        pickVideo(activity);
        activity.contentEdit.setText("No network");
        int toasts = ShadowToast.shownToastCount();
        try (AutoCloseable offline = AppHost.offline()) {
            activity.findViewById(R.id.btn_publish).performClick();
            AppHost.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        }
        // Even with two failure toasts, the progress dialog must be hidden afterwards.
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void aPhotoWhoseUploadCannotStartIsUploadedAgainWithTheOther() throws Exception {
        UserInfo user = AppHost.signIn();
        ForumPublishActivity activity = open(67);
        AdoptDutyCreateActivityTest.pickPhoto(activity, activity.findViewById(R.id.iv_choose_picture));
        AdoptDutyCreateActivityTest.shoot(activity, activity.photoGrid);
        activity.contentEdit.setText("Two photos");
        // Only the first request to the upload-token host fails, so one of the two photos uploads
        // and the other does not.
        try (AutoCloseable oneFails = AppHost.failFirst("www.appserver.example")) { // the upload-token host
            activity.findViewById(R.id.btn_publish).performClick();
            // Waits until the dialog is hidden and exactly one image url is stored, the one that
            // uploaded.
            AppHost.waitFor(() -> !activity.progressDialog.isShowing() && activity.imageUrls.size() == 1); // the other is up
        }
        activity.findViewById(R.id.btn_publish).performClick(); // once more after the user is told
        AppHost.waitFor(() -> activity.isFinishing());
        // The second publish uploads the missing photo, and the post ends with two photos, not one
        // and not three.
        assertEquals(2, AppHost.post("forum/topic", user, "topic_id", "67", "last_updated_time", "0").getJSONObject("data")
                .getJSONArray("post_list").getJSONObject(0).getJSONArray("photo_list").length());
    }
}
