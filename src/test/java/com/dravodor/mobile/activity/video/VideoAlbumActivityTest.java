/*
 * Tests how the video album screen handles the length and size of a picked video. The tap helpers
 * sign in, make one video with LocalVideos, open VideoAlbumActivity, and bind and click its first
 * grid cell by hand; the tests then check which screen is started. From the cases below: 30 s is
 * previewed and compressed when over two gigabytes, 2 minutes goes to the trimmer, and 6 minutes
 * or 2 seconds is refused with a toast.
 */
package com.dravodor.mobile.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dravodor.mobile.AppHost;

import app.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoAlbumActivityTest {

    /** The album open on one video of that length; the user taps it. */
    private VideoAlbumActivity tap(long durationMs) throws Exception {
        // The default size of 100000 bytes keeps a short video under the size that forces
        // compression.
        return tap(durationMs, 100000);
    }

    /** The album open on one video of that length (ms) and size (bytes); the user taps it. */
    @SuppressWarnings("unchecked")
    private VideoAlbumActivity tap(long durationMs, long size) throws Exception {
        AppHost.signIn();
        LocalVideos.video(durationMs, size);
        VideoAlbumActivity activity = Robolectric.buildActivity(VideoAlbumActivity.class).setup().get();
        AppHost.waitFor(() -> activity.videos.size() == 1);
        // The cell is created and bound through the adapter by hand, so the click works without
        // the recycler laying out its children.
        RecyclerView.Adapter grid = activity.adapter;
        RecyclerView.ViewHolder row = grid.createViewHolder(activity.recyclerView, 0);
        grid.bindViewHolder(row, 0);
        row.itemView.performClick();
        return activity;
    }

    @Test
    public void aShortVideoIsPreviewedAndItsResultReturned() throws Exception {
        // 30000 ms is 30 seconds; the preview screen gets the video's path, and its OK result must
        // be passed back as the album's result.
        VideoAlbumActivity activity = tap(30000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoCompressActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.videos.get(0).getVideoPath(), next.getStringExtra("video_path"));
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK,
                new Intent().putExtra("video_url", "/v.mp4").putExtra("image_url", "/v.jpg"));
        assertEquals("/v.mp4", shadowOf(activity).getResultIntent().getStringExtra("video_url"));
    }

    @Test
    public void aShortVideoOverTwoGigabytesIsCompressed() throws Exception {
        // 3000000000 bytes is 3 GB, above the two-gigabyte limit the test name gives; the preview
        // is built from the intent the album started.
        VideoAlbumActivity album = tap(30000, 3000000000L);
        VideoCompressActivity preview = Robolectric.buildActivity(VideoCompressActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        preview.sureButton.performClick();
        assertFalse(preview.isFinishing()); // not handed back as it is
        // The wait ends once a file starting with compress_ appears in the app's cache directory.
        AppHost.waitFor(() -> new File(AppConfig.cacheDirectory).list(
                (dir, name) -> name.startsWith("compress_")).length > 0);
    }

    @Test
    public void aVideoOverAMinuteIsTrimmedFirst() throws Exception {
        // 120000 ms is 2 minutes: over a minute but under five, so the trimmer opens.
        VideoAlbumActivity activity = tap(120000);
        assertEquals(VideoTrimmerActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVideoOverFiveMinutesIsRefused() throws Exception {
        // 6 * 60000 ms is 6 minutes: no screen starts and the over-five-minutes toast is shown.
        VideoAlbumActivity activity = tap(6 * 60000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("选择的视频不能超过5分钟", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoUnderThreeSecondsIsRefused() throws Exception {
        // 2000 ms is 2 seconds: no screen starts and the under-three-seconds toast is shown.
        VideoAlbumActivity activity = tap(2000);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("选择的视频不能短于3秒", ShadowToast.getTextOfLatestToast());
    }
}
