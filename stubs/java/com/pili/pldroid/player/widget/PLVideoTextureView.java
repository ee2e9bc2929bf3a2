// Stand-in for the PLDroid player's PLVideoTextureView (a video decoder and renderer, not available here): a
// plain view that answers as a player with nothing loaded - it keeps the path and settings, never
// plays, and shows nothing but its background.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;

public class PLVideoTextureView extends FrameLayout {
    private String videoPath;
    private AVOptions options;
    private PLOnErrorListener errorListener;
    private View bufferingIndicator;
    private int displayAspectRatio;
    private int displayOrientation;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPath(String path) {
        videoPath = path;
    }

    public void setAVOptions(AVOptions options) {
        this.options = options;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        errorListener = listener;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public void setDisplayOrientation(int degrees) {
        displayOrientation = degrees;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    public void start() {
    }

    public void pause() {
    }

    public void stopPlayback() {
    }
}
