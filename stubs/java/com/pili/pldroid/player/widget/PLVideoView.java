// Stand-in for the PLDroid player's PLVideoView (a video decoder and renderer, not available here): a
// plain view that answers as a player with nothing loaded (PLVideoStandIn), and takes a media controller.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.pili.pldroid.player.IMediaController;

public class PLVideoView extends PLVideoStandIn {
    private IMediaController mediaController;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaController(IMediaController controller) {
        mediaController = controller;
    }
}
