/*
 * Shows the device's local videos in a three-column grid and screens the user's pick by duration
 * before passing it on. loadVideos subscribes VideoAlbumSubscriber to
 * LocalVideoUtils.loadLocalVideos. The subscriber can reach the list and adapter through the
 * static accessors. Clips over one minute go to the trimmer and shorter ones to the compress
 * preview, both under REQUEST_CODE. Their "video_url" and "image_url" result is relayed unchanged
 * to this activity's caller, and this activity then finishes.
 */
package com.dravodor.mobile.activity.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.LocalVideoModel;

import app.base.BaseActivity;
import app.adapter.LocalVideoAdapter;
import app.util.LocalVideoUtils;
import app.util.UiUtil;
import video.listeners.VideoAlbumSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示本地视频列表
 */
public class VideoAlbumActivity extends BaseActivity implements LocalVideoAdapter.OnVideoClickListener {
    /**
     * Request code used for both the trimmer and the compress screens; onActivityResult accepts a
     * result only under this code.
     */
    public static final int REQUEST_CODE = 1103;

    public List<LocalVideoModel> videos = new ArrayList<>();
    public LocalVideoAdapter adapter;
    public RecyclerView recyclerView;

    /**
     * Static accessors let VideoAlbumSubscriber read and replace the list and reach the adapter
     * from outside the activity.
     */
    public static List getVideos(VideoAlbumActivity activity) {
        return activity.videos;
    }

    public static LocalVideoAdapter getAdapter(VideoAlbumActivity activity) {
        return activity.adapter;
    }

    /**
     * Replaces the field only; the adapter was built with the earlier list instance.
     */
    public static List setVideos(VideoAlbumActivity activity, List list) {
        activity.videos = list;
        return list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_album);
        // The adapter has to exist before loading starts, because the subscriber reaches it
        // through getAdapter.
        initRecyclerView();
        loadVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        videos = null;
    }

    public void loadVideos() {
        LocalVideoUtils
                .loadLocalVideos(this)
                .subscribe(new VideoAlbumSubscriber(this));
    }

    public void initRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new d.q.b.b.g.a_2(this));

        adapter = new LocalVideoAdapter(this, videos);
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }

    @Override
    public void onVideoClick(int position, LocalVideoModel model) {
        // Durations are in milliseconds: anything above 300000 (5 minutes) or below 3000 (3
        // seconds) is rejected with a toast.
        if(model.getDuration() > 5 * 60 * 1000) {
            UiUtil.showToast(this, "选择的视频不能超过5分钟");
            return;
        }

        if(model.getDuration() < 3000) {
            UiUtil.showToast(this, "选择的视频不能短于3秒");
            return;
        }

        // Example: a 90000 ms clip goes to the trimmer, while a 45000 ms clip goes straight to the
        // compress preview.
        if(model.getDuration() > 60000) {
            //裁剪页面
            Intent intent = new Intent(this, VideoTrimmerActivity.class);
            intent.putExtra("video_path", model.getVideoPath());
            intent.putExtra("video_size", model.getVideoSize());
            intent.putExtra("video_duration", model.getDuration());
            startActivityForResult(intent, VideoAlbumActivity.REQUEST_CODE);
        } else {
            //预览页面
            Intent intent = new Intent(this, VideoCompressActivity.class);
            intent.putExtra("video_path", model.getVideoPath());
            intent.putExtra("video_size", model.getVideoSize());
            intent.putExtra("video_duration", model.getDuration());
            startActivityForResult(intent, VideoAlbumActivity.REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success the "video_url" and "image_url" extras are copied into this activity's own
        // result, so the caller gets them one level up.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            Intent intent = new Intent();
            intent.putExtra("video_url", data.getStringExtra("video_url"));
            intent.putExtra("image_url", data.getStringExtra("image_url"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
