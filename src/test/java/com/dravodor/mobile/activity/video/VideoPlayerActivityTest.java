package com.dravodor.mobile.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.activity.forum.ForumPublishActivity;
import com.dravodor.mobile.activity.forum.ForumPublishActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.Navigator;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void thePostFormsVideoPlays() throws Exception {
        AppHost.signIn();
        ForumPublishActivity form = Robolectric.buildActivity(ForumPublishActivity.class,
                new Intent().putExtra("topic_id", 1).putExtra("topic_name", "T")).setup().get();
        String video = ForumPublishActivityTest.pickVideo(form);
        form.videoPublishView.playView.performClick();
        Intent play = shadowOf(form).getNextStartedActivity();
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(video, player.videoPath);
        assertEquals(View.GONE, player.downloadLayout.getVisibility());
    }

    @Test
    public void aDownloadableVideoOffersItsDownload() throws Exception {
        AppHost.signIn();
        VideoAlbumActivity host = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        Navigator.openVideoPlayerDownload(host, "http://static.example/video/a.mp4");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, player.downloadLayout.getVisibility());
    }
}
