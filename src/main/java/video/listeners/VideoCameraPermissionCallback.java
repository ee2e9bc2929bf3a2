/*
 * Handles two c_2 events for the camera screen. b() shows a toast that recording needs audio
 * permission and restarts the camera. a() logs a camera error and closes the screen with result
 * code 103.
 */
package video.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.dravodor.mobile.activity.video.VideoCameraActivity;

import d.e.a.c_2;

public class VideoCameraPermissionCallback implements c_2 {

    public final VideoCameraActivity activity;

    public VideoCameraPermissionCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        Toast.makeText(activity, "录制需要声音权限", Toast.LENGTH_SHORT).show();
        VideoCameraActivity.restartCamera(activity);
    }

    @Override
    public void a() {
        Log.d("CJT", "camera error");
        Intent intent = new Intent();
        activity.setResult(103, intent);
        activity.finish();
    }

}
