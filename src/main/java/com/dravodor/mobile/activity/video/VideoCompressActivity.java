/*
 * Previews a chosen local video and returns it to the caller, compressing it first when its byte
 * rate is high. initViews reads the path, duration and size extras and starts playback. The
 * confirm button then either runs compressVideo on an io thread or calls returnResult directly.
 * returnResult saves one frame as a cover image and finishes with "video_url" and "image_url". The
 * cut button opens the trimmer, whose result is forwarded the same way. The static delegates let
 * the external emitter and subscriber call the private returnResult and computeOutputSize.
 */
package com.dravodor.mobile.activity.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.pili.pldroid.player.widget.PLVideoView;
import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.util.FileUtils;
import app.util.UiUtil;
import app.util.VideoMetadataReader;
import app.client.core.widget.MediaController;
import video.listeners.VideoCompressEmitter;
import video.listeners.VideoCompressSubscriber;

import io.reactivex.Observable;

/**
 * 视频预览和压缩
 */
public class VideoCompressActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "VideoCompressActivity";
    /**
     * Same value as the album's request code, used here for the trimmer launched from the cut
     * button.
     */
    public static final int REQUEST_CODE = 1103;
    public Context context;

    public TextView sureButton;
    public TextView cutButton;
    public PLVideoView videoView;
    public MediaController mediaController;

    /**
     * 视频信息
     */
    public String videoPath;//源视频路径
    /**
     * Filled from extras in initViews; when an extra is missing, the duration defaults to 10000
     * and the size to 1000000.
     */
    public long videoDuration;
    public long videoSize;

    /**
     * 计算视频尺寸
     */
    public int outWidth;
    /**
     * Output dimensions set by computeOutputSize, scaled so the longer side is at most 1280.
     */
    public int outHeight;

    /**
     * Static bridges to the private methods, for use by VideoCompressEmitter and
     * VideoCompressSubscriber.
     */
    public static void returnResultFor(VideoCompressActivity activity, String videoPath) {
        activity.returnResult(videoPath);
    }

    public static void computeOutputSizeFor(VideoCompressActivity activity, String videoPath) {
        activity.computeOutputSize(videoPath);
    }

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_compress);
        initViews();
        initMediaController();
        UiUtil.setStatusBar(this, "#000000", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped when the activity is destroyed so the player does not outlive it.
        videoView.stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the controller's dialog and pauses the video while the activity is paused;
        // onResume restarts playback.
        mediaController.getDialog().dismiss();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    private void initViews() {
        context = this;
        videoPath = getIntent().getStringExtra("video_path");
        videoDuration = getIntent().getLongExtra("video_duration", 10000);
        videoSize = getIntent().getLongExtra("video_size", 1000000);

        sureButton = (TextView) findViewById(R.id.btn_sure);
        cutButton = (TextView) findViewById(R.id.btn_cut);

        videoView = (PLVideoView) findViewById(R.id.PLVideoView);
        videoView.setVideoPath(videoPath);
        videoView.start();

        sureButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);

        //提取文件属性信息
        VideoMetadataReader reader = new VideoMetadataReader(videoPath);
        // Reads the width, height and rotation only to log them; these values are not stored.
        Log.e("ExtractVideoInfo", "width = " + reader.getWidth()
                + " height = " + reader.getHeight()
                + " rotation = " + reader.getRotation());
    }

    private void initMediaController() {
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                videoView.pause();
                // Bytes divided by milliseconds is roughly kilobytes per second. Example: 30000000
                // / 30000 = 1000, which is above 200, so the video is compressed; the defaults
                // give 1000000 / 10000 = 100, so the video is returned directly.
                if(videoSize / videoDuration > 200) {//kb/s
                    showLoading("视频处理中..");
                    compressVideo(videoPath);
                } else {//直接返回视频信息
                    returnResult(videoPath);
                }
                break;
            case R.id.btn_cut:
                //截取页面
                Intent intent = new Intent(this, VideoTrimmerActivity.class);
                intent.putExtra("video_path", videoPath);
                intent.putExtra("video_size", videoSize);
                intent.putExtra("video_duration", videoDuration);
                // The trimmer's result arrives in onActivityResult under the same request code.
                startActivityForResult(intent, VideoCompressActivity.REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relays the trimmer's "video_url" and "image_url" to this activity's caller and closes
        // this screen.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            Intent intent = new Intent();
            intent.putExtra("video_url", data.getStringExtra("video_url"));
            intent.putExtra("image_url", data.getStringExtra("image_url"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void compressVideo(final String videoPath) {
        // The emitter does its work on the io scheduler, and the subscriber is called on the main
        // thread, where it can touch the UI.
        Observable.create(new VideoCompressEmitter(this, videoPath))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new VideoCompressSubscriber(this));
    }

    /**
     * Extracts a frame from the video, saves it as the cover image, and finishes with both paths
     * as the result.
     */
    private void returnResult(String videoPath) {
        //从视频提取一张图片
        VideoMetadataReader reader = new VideoMetadataReader(videoPath);
        Bitmap bitmap = reader.getFrameBitmap();
        String imgPath = FileUtils.saveBitmap(bitmap);
        // The bitmap is recycled only after it has been saved, and the reader is released after
        // that.
        if(bitmap != null && !bitmap.isRecycled()) bitmap.recycle();
        reader.release();

        Intent intent = new Intent();
        intent.putExtra("video_url", videoPath);
        intent.putExtra("image_url", imgPath);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 计算视频尺寸
     */
    private void computeOutputSize(String videoPath) {
        VideoMetadataReader reader = new VideoMetadataReader(videoPath);
        outHeight = reader.getHeight();
        outWidth = reader.getWidth();

        // When height is greater than width, the height is capped; otherwise, including square
        // videos, the width is capped.
        if (reader.getHeight() > reader.getWidth()) {
            if (reader.getHeight() > 1280) {
                outHeight = 1280;
                // Example: a 1080x1920 portrait video becomes 1280 high and 1080*1280/1920 = 720
                // wide; integer division truncates any fraction.
                outWidth = reader.getWidth() * 1280 / reader.getHeight();
            }
        } else {
            if (reader.getWidth() > 1280) {
                outWidth = 1280;
                // Example: a 1920x1080 landscape video becomes 1280 wide and 1080*1280/1920 = 720
                // high; videos with a side at or under 1280 keep their size.
                outHeight = reader.getHeight() * 1280 / reader.getWidth();
            }
        }

        reader.release();
    }
}
