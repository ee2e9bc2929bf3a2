/*
 * Checks that the video recorder, opened with no camera available under Robolectric, closes on its
 * own and reports result code 103.
 */
package com.dravodor.mobile.activity.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dravodor.mobile.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoCameraActivityTest {

    @Test
    public void aCameraErrorClosesTheRecorderWithResult103() throws Exception {
        AppHost.install();
        VideoCameraActivity activity = Robolectric.buildActivity(VideoCameraActivity.class).setup().get();
        // Nothing is clicked here. The test only waits for the error path to close the screen.
        AppHost.waitFor(activity::isFinishing);
        assertEquals(103, shadowOf(activity).getResultCode());
    }
}
