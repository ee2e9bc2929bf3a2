/*
 * Receives recorder output. The bitmap-only a() just passes the bitmap to g_2.a under the key
 * small_video. The two-argument a() does the same, then returns the video path and the returned
 * image path to the caller with RESULT_OK and closes the camera screen.
 */
package video.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.dravodor.mobile.activity.video.VideoCameraActivity;

import app.util.VideoMetadataReader;

import d.e.a.c.g_2;
import d.e.a.d_2;

/**
 * 录制结果返回
 */
public class VideoCameraRecordCallback implements d_2 {

    public final VideoCameraActivity activity;

    public VideoCameraRecordCallback(VideoCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap) {
        g_2.a("small_video", bitmap);
    }

    @Override
    public void a(String videoPath, Bitmap bitmap) {
        // The string returned here becomes the image_url extra.
        String imagePath = g_2.a("small_video", bitmap);
        // This line reads bitmap's width, so a null bitmap throws here before any result is set.
        Log.e(VideoCameraActivity.getTag(), "bitmap = " + bitmap.getWidth());
        new VideoMetadataReader(videoPath);
        Intent intent = new Intent();
        // Callers read the video_url and image_url extras from the returned intent.
        intent.putExtra("video_url", videoPath);
        intent.putExtra("image_url", imagePath);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
