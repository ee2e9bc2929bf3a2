/*
 * Lets the user pick a time range from a video in VideoTrimmerView and trims it in the background.
 * initFields reads the path, duration and size extras, and initTrimmer hands the video URI to the
 * view and registers this activity as its callback. When a range is confirmed, onProgress runs
 * VideoTrimEmitter on an io thread and VideoTrimSubscriber on the main thread. The static
 * delegates let them call returnResult, which saves a cover frame and finishes with "video_url"
 * and "image_url". Cancelling simply finishes.
 */
package com.dravodor.mobile.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.dravodor.mobile.R;
import com.dravodor.mobile.view.video.VideoTrimmerView;

import app.base.BaseActivity;
import app.callback.ProgressCallback;
import app.util.FileUtils;
import app.util.LocalVideoUtils;
import app.util.VideoMetadataReader;
import video.listeners.VideoTrimEmitter;
import video.listeners.VideoTrimSubscriber;

import io.reactivex.Observable;

/**
 * 视频剪切
 */
public class VideoTrimmerActivity extends BaseActivity implements ProgressCallback {
    public static final String TAG = "VideoTrimmerActivity";

    public VideoTrimmerView trimmerView;

    /**
     * 视频信息
     */
    public Context context;
    public String videoPath;//源视频路径
    public long videoDuration;
    public long videoSize;

    /**
     * 计算视频尺寸
     */
    public int outWidth;
    public int outHeight;

    /**
     * Static bridges to the private methods, for use by VideoTrimEmitter and VideoTrimSubscriber.
     */
    public static void returnResultFor(VideoTrimmerActivity activity, String videoPath) {
        activity.returnResult(videoPath);
    }

    public static void computeOutputSizeFor(VideoTrimmerActivity activity, String path) {
        activity.computeOutputSize(path);
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        initFields();
        initTrimmer();
    }
    
    private void initFields() {
        context = this;
        // When an extra is missing, the duration defaults to 10000 and the size to 1000000.
        videoDuration = getIntent().getLongExtra("video_duration", 10000);
        videoSize = getIntent().getLongExtra("video_size", 1000000);
        videoPath = getIntent().getStringExtra("video_path");
        trimmerView = (VideoTrimmerView) findViewById(R.id.trimmer_view);
    }

    /**
     * 初始化裁剪模块
     */
    private void initTrimmer() {
        // Wiring is skipped when the layout has no trimmer view.
        if (trimmerView != null) {
            trimmerView.setOnTrimVideoListener(this);
            trimmerView.setVideoUri(Uri.parse(videoPath));
        }
    }

    /**
     * 视频剪切完成
     * @param startMs : start time
     * @param endMs : end time
     */
    @Override
    public void onProgress(long startMs, long endMs) {
        showLoading("视频处理中..");
        trimVideo(videoPath, startMs, endMs);
    }

    @Override
    public void onCancel() {
        finish();
    }

    /**
     * 视频剪切
     */
    private void trimVideo(String videoPath, long startMs, long endMs) {
        Observable.create(new VideoTrimEmitter(this, videoPath, startMs, endMs))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VideoTrimSubscriber(this));
    }

    /**
     * Same cover-frame step as the compress screen: save one frame, recycle the bitmap, release
     * the reader, then return both paths.
     */
    private void returnResult(String videoPath) {
        //从视频提取一张图片
        VideoMetadataReader reader = new VideoMetadataReader(videoPath);
        Bitmap bitmap = reader.getFrameBitmap();
        String imgPath = FileUtils.saveBitmap(bitmap);
        if(bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        reader.release();

        Intent intent = new Intent();
        intent.putExtra("video_url", videoPath);
        intent.putExtra("image_url", imgPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 计算出视频尺寸
     */
    private void computeOutputSize(String path) {
        VideoMetadataReader reader = new VideoMetadataReader(path);

        outWidth = reader.getHeight();
        outHeight = reader.getWidth();
        if (reader.getHeight() > reader.getWidth()) { //输出竖屏
            if (reader.getHeight() > LocalVideoUtils.MAX_VIDEO_DIMENSION) {
                outWidth = LocalVideoUtils.MAX_VIDEO_DIMENSION;
                outHeight = reader.getWidth() * LocalVideoUtils.MAX_VIDEO_DIMENSION / reader.getHeight();
            }
        } else {
            if (reader.getWidth() > LocalVideoUtils.MAX_VIDEO_DIMENSION) {
                outHeight = LocalVideoUtils.MAX_VIDEO_DIMENSION;
                outWidth = reader.getHeight() * LocalVideoUtils.MAX_VIDEO_DIMENSION / reader.getWidth();
            }
        }
        // The reader is released only after every dimension read in both branches.
        reader.release();
    }
}
