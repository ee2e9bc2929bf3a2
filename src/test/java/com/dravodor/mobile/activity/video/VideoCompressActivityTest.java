/*
 * Launches VideoCompressActivity under Robolectric with a path, a size and a fixed 30000 ms
 * duration in its intent, then clicks its buttons and checks what it hands on. The sure button
 * must finish with a result carrying the same path and an image file that exists on disk. The cut
 * button must start VideoTrimmerActivity with the path forwarded. Each test signs in through
 * AppHost before opening the activity.
 */
package com.dravodor.mobile.activity.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravodor.mobile.AppHost;
import com.dravodor.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoCompressActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so views such as sureButton are
     * ready when this helper returns.
     */
    private VideoCompressActivity open(String path, long size) {
        return Robolectric.buildActivity(VideoCompressActivity.class, new Intent().putExtra("video_path", path)
                .putExtra("video_size", size).putExtra("video_duration", 30000L)).setup().get();
    }

    @Test
    public void aSmallVideoIsReturnedWithItsCover() throws Exception {
        AppHost.signIn();
        String path = LocalVideos.video(30000, 100000);
        VideoCompressActivity activity = open(path, 100000);
        activity.sureButton.performClick();
        // The result intent is read only once the activity is finishing, so the test polls until
        // then instead of reading it straight after the click.
        AppHost.waitFor(() -> activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(path, result.getStringExtra("video_url"));
        assertTrue(new File(result.getStringExtra("image_url")).exists());
    }

    @Test
    public void cutOpensTheTrimmer() throws Exception {
        AppHost.signIn();
        String path = LocalVideos.video(30000, 100000);
        VideoCompressActivity activity = open(path, 100000);
        activity.findViewById(R.id.btn_cut).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoTrimmerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(path, next.getStringExtra("video_path"));
    }
}
