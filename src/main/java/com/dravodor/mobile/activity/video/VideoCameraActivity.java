package com.dravodor.mobile.activity.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

import app.base.BaseActivity;
import video.listeners.VideoCameraCancelListener;
import video.listeners.VideoCameraPermissionCallback;
import video.listeners.VideoCameraRecordCallback;

/**
 * Records a short video with the phone's camera and returns it to the caller: "video_url" is the
 * video's path and "image_url" the path of its thumbnail (RESULT_OK). Cancelling returns no
 * result; a camera error returns result code 103.
 */
public class VideoCameraActivity extends BaseActivity {
    private static final String TAG = "VideoCameraActivity";
    private static final int REQUEST_CAPTURE = 1;
    /** The longest video, in seconds. */
    private static final int MAX_DURATION = 10;

    public Context context;
    public String videoPath;

    public static String getTag() {
        return TAG;
    }

    /**
     * Opens the camera again, e.g. after a recording could not be used.
     */
    public static void restartCamera(VideoCameraActivity activity) {
        activity.startCamera();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (savedInstanceState != null) {
            videoPath = savedInstanceState.getString("video_path");
        } else {
            startCamera();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("video_path", videoPath);
    }

    private void startCamera() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File videoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        videoPath = videoFile.getAbsolutePath();
        Uri uri = FileProvider.getUriForFile(context, getPackageName() + ".fileprovider", videoFile);
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_DURATION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            new VideoCameraPermissionCallback(this).a();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            new VideoCameraCancelListener(this).a();
            return;
        }
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Video.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            new VideoCameraPermissionCallback(this).a();
            return;
        }
        new VideoCameraRecordCallback(this).a(videoPath, bitmap);
    }
}
