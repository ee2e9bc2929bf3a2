/*
 * An Android activity that fills its screen with a JCameraView. onCreate inflates the layout,
 * finds the view, sets where videos are saved and attaches four listener objects, each built with
 * this activity. onResume and onPause pass the lifecycle on to the view. restartCamera lets other
 * code resume the view without going through the activity lifecycle.
 */
package com.dravodor.mobile.activity.video;

import android.content.Context;
import android.os.Bundle;

import com.cjt2325.cameralibrary.JCameraView;
import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.config.AppConfig;
import video.listeners.VideoCameraCancelListener;
import video.listeners.VideoCameraPermissionCallback;
import video.listeners.VideoCameraRecordCallback;
import video.listeners.VideoCameraToastListener;

/**
 * Records a short video with the camera view and returns it to the caller through
 * VideoCameraRecordCallback ("video_url", "image_url"); cancelling returns no result and a camera
 * error returns result code 103 (VideoCameraPermissionCallback).
 */
public class VideoCameraActivity extends BaseActivity {
    /**
     * Returned by getTag, so code outside the class can log under the same tag.
     */
    private static final String TAG = "VideoCameraActivity";

    public Context context;
    /**
     * Assigned in onCreate and null before then, so restartCamera must only be called after
     * onCreate has run.
     */
    public JCameraView cameraView;

    public static String getTag() {
        return TAG;
    }

    /** Opens the camera again, once the user was told that recording needs the audio permission. */
    public static void restartCamera(VideoCameraActivity activity) {
        // Resumes only the camera view; the activity's own onResume and super.onResume are not run
        // again.
        activity.cameraView.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_camera);
        // The context field points at this activity itself.
        context = this;
        cameraView = (JCameraView) findViewById(R.id.jcamera_view);
        // Recorded files are written under AppConfig.cacheDirectory.
        cameraView.setSaveVideoPath(AppConfig.cacheDirectory);
        // Each of these four listeners is handed this activity, so it can act on the activity and
        // its public cameraView field.
        cameraView.setErrorListener(new VideoCameraPermissionCallback(this));
        cameraView.setJCameraListener(new VideoCameraRecordCallback(this));
        cameraView.setLeftClickListener(new VideoCameraCancelListener(this));
        cameraView.setRightClickListener(new VideoCameraToastListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.onResume();
    }

    @Override
    public void onPause() {
        // The camera view is paused before super.onPause, the reverse of onResume, where super
        // runs first.
        cameraView.onPause();
        super.onPause();
    }
}
