/*
 * b_2 implementation that only shows a short fixed toast on the camera activity. Unlike
 * VideoCameraCancelListener, it neither closes the screen nor sets a result.
 */
package video.listeners;

import android.widget.Toast;

import com.dravodor.mobile.activity.video.VideoCameraActivity;

import d.e.a.b_2;

public class VideoCameraToastListener implements b_2 {

    public final VideoCameraActivity activity;

    public VideoCameraToastListener(VideoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        Toast.makeText(activity, "Right", Toast.LENGTH_SHORT).show();
    }

}
