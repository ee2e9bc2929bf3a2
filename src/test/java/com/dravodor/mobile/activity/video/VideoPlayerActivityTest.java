/*
 * Robolectric tests of the video player, reached three ways. First, from the forum post form after
 * a video is picked, where the player gets the local path and hides the download area. Second,
 * from a saved post's video cover, where the player gets the stored path as
 * ImageUrls.plainImageUrl makes it. Third, through Navigator.openVideoPlayerDownload, which shows
 * the download area. Each test builds the player from the intent the previous screen started.
 */
package com.dravodor.mobile.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.activity.forum.ForumPublishActivity;
import com.dravodor.mobile.activity.forum.ForumPublishActivityTest;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.image.ForumImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.ImageUrls;
import app.util.Navigator;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void thePostFormsVideoPlays() throws Exception {
        AppHost.signIn();
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent().putExtra("topic_id", 1).putExtra("topic_name", "T")).setup().get();
        // pickVideo, shared with the forum publish tests, attaches a video to the form and returns
        // the path the player must get.
        String video = ForumPublishActivityTest.pickVideo(form);
        form.videoPublishView.playView.performClick();
        Intent play = shadowOf(form).getNextStartedActivity();
        // The player is built from the exact intent the form started, so its extras are checked as
        // the form sent them.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(video, player.videoPath);
        // A video opened from the post form offers no download.
        assertEquals(View.GONE, player.downloadLayout.getVisibility());
    }

    @Test
    public void aPostsVideoCoverPlaysTheVideo() throws Exception {
        UserInfo user = AppHost.signIn();
        String video = "forum/upload/zoomies.mp4";
        // The post is stored with a relative video path and a cover path. The answer's post_info
        // gives the pid used to open the post.
        int pid = AppHost.post("forumPost/create", user, "topic_id", "0", "pet_id", "0", "content", "Zoomies",
                "video_url", video, "video_img_url", video + ".jpg", "video_duration", "20")
                .getJSONObject("data").getJSONObject("post_info").getInt("pid");
        ForumPostInfoActivity post = Robolectric.buildActivity(ForumPostInfoActivity.class,
                new Intent().putExtra("pid", pid)).setup().get();
        AppHost.waitFor(() -> post.posts.size() == 1);
        // getView with a null convertView builds the first row fresh; view_image there holds the
        // post's media.
        ForumImageView files = post.postAdapter.getView(0, null, post.infoListView).findViewById(R.id.view_image);
        ((ViewGroup) files.getChildAt(0)).getChildAt(0).performClick(); // the video's cover
        Intent play = shadowOf(post).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        // The player must get the stored relative path in the form ImageUrls.plainImageUrl gives
        // it.
        assertEquals(ImageUrls.plainImageUrl(video), player.videoPath);
    }

    @Test
    public void aDownloadableVideoOffersItsDownload() throws Exception {
        AppHost.signIn();
        // The album only serves as an activity to start the player from. Its own content plays no
        // part in this test.
        VideoAlbumActivity host = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        Navigator.openVideoPlayerDownload(host, "http://static.example/video/a.mp4");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Opened through the download route, the player shows downloadLayout, unlike the post-form
        // case above.
        assertEquals(View.VISIBLE, player.downloadLayout.getVisibility());
    }
}
