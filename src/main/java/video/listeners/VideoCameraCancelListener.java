/*
 * Implements b_2 by finishing the camera activity whenever a() is called, without setting a
 * result.
 */
package video.listeners;

import com.dravodor.mobile.activity.video.VideoCameraActivity;

import d.e.a.b_2;

public class VideoCameraCancelListener implements b_2 {

    public final VideoCameraActivity activity;

    public VideoCameraCancelListener(VideoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }

}
