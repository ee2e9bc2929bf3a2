/*
 * Plays a video from a path or URL and, when the launching intent allows it, downloads it to local
 * storage. onCreate sets the path, applies player options taken from intent extras, and attaches
 * the controller and error listener before starting playback. Playback pauses and resumes with the
 * activity and stops when it is destroyed. The download button's listener calls the static
 * triggerDownload. That reaches the private downloadVideo, which saves the file under a
 * timestamped name and reports through VideoDownloadListener.
 */
package com.dravodor.mobile.activity.video;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.dravodor.mobile.R;

import com.liulishuo.filedownloader.FileDownloader;
import app.base.BaseActivity;
import app.config.AppConfig;
import app.util.UiUtil;
import app.client.core.widget.MediaController;
import video.listeners.VideoDownloadListener;
import video.listeners.VideoPlayerClickListener;
import video.listeners.VideoPlayerErrorListener;

/**
 * 视频播放
 */
public class VideoPlayerActivity extends BaseActivity {
    public static final String TAG = "VideoPlayerActivity";

    public Context context;
    public String videoPath;
    /**
     * The initial true is replaced in initViews by the "is_download" extra, which defaults to
     * false.
     */
    public boolean isDownload = true;//是否可下载

    public PLVideoView videoView;
    public MediaController mediaController;
    public RelativeLayout downloadLayout;

    // Player configurations
    public boolean liveStreaming = false;// 直播模式

    public boolean cacheEnabled = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        // initViews must run first, because configureAVOptions and initMediaController both use
        // the videoView it finds.
        initViews();
        configureAVOptions();
        initMediaController();
        initErrorListener();
        videoView.start();

        UiUtil.setStatusBar(this, "#000000", false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videoView.stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        mediaController.getDialog().dismiss();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.start();
    }

    /**
     * 初始化
     */
    private void initViews() {
        context = this;
        videoPath = getIntent().getStringExtra("video_path");
        isDownload = getIntent().getBooleanExtra("is_download", false);

        videoView = (PLVideoView) findViewById(R.id.PLVideoView);
        videoView.setVideoPath(videoPath);
        View loadingView = findViewById(R.id.loading_view);
        videoView.setBufferingIndicator(loadingView);

        downloadLayout = (RelativeLayout) findViewById(R.id.iv_download);
        // The download button is shown and wired up only when the intent allowed downloading;
        // otherwise it keeps its layout visibility.
        if(isDownload) {
            downloadLayout.setVisibility(View.VISIBLE);
            downloadLayout.setOnClickListener(new VideoPlayerClickListener(this));
        }
    }

    /**
     * 设置播放器参数
     */
    private void configureAVOptions() {
        // Passed through as given, with 0 used when the intent has no "mediaCodec" extra.
        int mediaCodec = getIntent().getIntExtra("mediaCodec", 0);

        AVOptions options = new AVOptions();
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("mediacodec", mediaCodec);

        // 直播模式
        options.setInteger("live-streaming", liveStreaming ? 1 : 0);
        boolean disableLog = getIntent().getBooleanExtra("disable-log", false);
        // Passing "disable-log" as true sets the log level to 5; otherwise the level is 0.
        int logLevel = disableLog ? 5 : 0;
        options.setInteger("log-level", logLevel);

        /**
         * 配置文件缓存路径
         * 不开启则无缓存
         */
        if(!liveStreaming && cacheEnabled) {
            options.setString("cache-dir", AppConfig.cacheDirectory);
        }

        // 视频数据回调
        boolean dataCallback = getIntent().getBooleanExtra("video-data-callback", false);
        if (dataCallback) {
            options.setInteger("video-data-callback", 1);
        }

        // 音频数据回调
        dataCallback = getIntent().getBooleanExtra("audio-data-callback", false);
        if (dataCallback) {
            options.setInteger("audio-data-callback", 1);
        }

        /**
         * 起始位置
         */
        if (!liveStreaming) {
            int startPos = getIntent().getIntExtra("start-pos", 0);
            // The "start-pos" extra is in seconds and is converted to milliseconds, so 12 becomes
            // 12000.
            options.setInteger("start-position", startPos * 1000);
        }
        videoView.setAVOptions(options);
    }

    /**
     * 设置控制面板
     */
    private void initMediaController() {
        mediaController = new MediaController(this);
        videoView.setMediaController(mediaController);
    }

    /**
     * 监听播放错误
     */
    public PLOnErrorListener errorListener = new VideoPlayerErrorListener(this);
    private void initErrorListener() {
        videoView.setOnErrorListener(errorListener);
    }

    public static void triggerDownload(VideoPlayerActivity t) {
        t.downloadVideo();
    }

    /**
     * Shows a loading indicator, derives a local file name, and starts an asynchronous download
     * that VideoDownloadListener follows.
     */
    private void downloadVideo() {
        showLoading("下载中......");
        //存储路径
        String fileName = Uri.parse(videoPath).getLastPathSegment();
        // Keeps the last path segment's extension, including the dot: "clip.mp4" gives ".mp4", and
        // a name with no dot or a null segment gives "".
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String extension = dot < 0 ? "" : fileName.substring(dot);
        // The current time in milliseconds makes the file name unique, for example
        // 1700000000000.mp4 inside the download directory.
        String targetPath = AppConfig.downloadDirectory + "/" + System.currentTimeMillis() + extension;
        //下载文件
        FileDownloader.getImpl().create(videoPath)
                .setPath(targetPath)
                .setListener(new VideoDownloadListener(this, targetPath))
                .start();
    }
}
