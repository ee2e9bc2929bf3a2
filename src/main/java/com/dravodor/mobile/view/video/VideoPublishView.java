/*
 * Overlays three children in a frame: a 120dp thumbnail on a black background, a play glyph of the
 * same size on top of it, and a 24dp delete button at its top-right corner. The play glyph and the
 * delete button pass taps to the VideoPublishCallback set by setCallback; taps that arrive before
 * one is set do nothing. setVideoThumb only loads an image into the thumbnail through Glide, and
 * what playing or deleting means is left to the callback.
 */
package com.dravodor.mobile.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.util.DensityUtil;

/**
 * The video chosen for a post: its thumbnail, tapped to play it, and a delete mark in the corner.
 */
public class VideoPublishView extends FrameLayout {
    public Context context;
    public ImageView thumbView;
    public TextView playView;
    public TextView deleteView;
    public VideoPublishCallback callback;

    public VideoPublishView(Context context) {
        super(context);
        initView(context);
    }

    public VideoPublishView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoPublishView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        int size = DensityUtil.dpToPx(context, 120);
        thumbView = new ImageView(context);
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Black shows in the thumbnail's square until Glide has set an image.
        thumbView.setBackgroundColor(Color.BLACK);
        addView(thumbView, new LayoutParams(size, size));

        playView = new TextView(context);
        playView.setText("▶");
        playView.setTextColor(Color.WHITE);
        playView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        playView.setGravity(Gravity.CENTER);
        // Same size as the thumbnail and added after it, so it covers the whole thumbnail and
        // takes every tap on it.
        addView(playView, new LayoutParams(size, size));

        deleteView = new TextView(context);
        deleteView.setText("×");
        deleteView.setTextColor(Color.WHITE);
        deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        deleteView.setGravity(Gravity.CENTER);
        deleteView.setBackgroundColor(Color.parseColor("#80000000"));
        int deleteSize = DensityUtil.dpToPx(context, 24);
        LayoutParams deleteParams = new LayoutParams(deleteSize, deleteSize);
        // With top-left gravity, a left margin of 120dp minus 24dp puts the button flush with the
        // thumbnail's right edge. It is added last, so it sits above the play glyph and gets the
        // taps in that corner.
        deleteParams.gravity = Gravity.TOP | Gravity.LEFT;
        deleteParams.leftMargin = size - deleteSize;
        addView(deleteView, deleteParams);

        playView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so setCallback may be called before or after
                // the view is shown.
                if (callback != null) {
                    callback.onPlay();
                }
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onDelete();
                }
            }
        });
    }

    /**
     * Shows the thumbnail, a local path or an url.
     */
    public void setVideoThumb(String thumb) {
        Glide.with(context).load(thumb).into(thumbView);
    }

    /**
     * Replaces any earlier callback; passing null turns off both taps.
     */
    public void setCallback(VideoPublishCallback callback) {
        this.callback = callback;
    }

    /**
     * What the screen does when the video is tapped (play it) or deleted (drop it from the post).
     */
    public interface VideoPublishCallback {
        void onPlay();

        void onDelete();
    }
}
