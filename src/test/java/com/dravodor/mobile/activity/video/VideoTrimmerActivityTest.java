/*
 * Opens VideoTrimmerActivity with a 120000 ms duration and a fixed size in its intent and checks
 * its trimmer view. On a real clip it checks the start bar range and that cancel finishes the
 * activity. On a path with no file, done must show a toast and leave the activity open.
 */
package com.dravodor.mobile.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoTrimmerActivityTest {

    private VideoTrimmerActivity open(String path) {
        return Robolectric.buildActivity(VideoTrimmerActivity.class, new Intent().putExtra("video_path", path)
                .putExtra("video_size", 100000L).putExtra("video_duration", 120000L)).setup().get();
    }

    @Test
    public void theTrimmerOffersTheMinutesBeyondTheFirst() throws Exception {
        AppHost.signIn();
        VideoTrimmerActivity activity = open(LocalVideos.video(120000, 100000));
        // For a 120000 ms clip, which is 120 seconds, the start bar is expected to span 60 steps.
        assertEquals(60, activity.trimmerView.startBar.getMax());
        activity.trimmerView.cancelView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aVideoThatCannotBeCutStaysWithAMessage() throws Exception {
        AppHost.signIn();
        VideoTrimmerActivity activity = open("/missing/video.mp4");
        activity.trimmerView.doneView.performClick();
        // The toast can appear after the click returns, so the test waits for one before comparing
        // its text.
        AppHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("视频处理失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
    }
}
