// What the stand-ins PLVideoView and PLVideoTextureView share (the PLDroid player's video decoder and
// renderer are not available here): a plain view that answers as a player with nothing loaded - it
// keeps the path and settings, never plays, and shows nothing but its background.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnErrorListener;

abstract class PLVideoStandIn extends FrameLayout {
    private String videoPath;
    private AVOptions options;
    private PLOnErrorListener errorListener;
    private View bufferingIndicator;

    PLVideoStandIn(Context context) {
        super(context);
    }

    PLVideoStandIn(Context context, AttributeSet attrs) {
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

    /**
     * Nothing plays, so the error listener is never called and the buffering indicator is never
     * shown or hidden.
     */
    public void start() {
    }

    public void pause() {
    }

    public void stopPlayback() {
    }
}
