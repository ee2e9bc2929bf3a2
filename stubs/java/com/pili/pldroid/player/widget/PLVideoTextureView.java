// Stand-in for the PLDroid player's PLVideoTextureView (a video decoder and renderer, not available here):
// a plain view that answers as a player with nothing loaded (PLVideoStandIn), and keeps its display
// settings and volume.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;

public class PLVideoTextureView extends PLVideoStandIn {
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

    public void setDisplayAspectRatio(int ratio) {
        displayAspectRatio = ratio;
    }

    public void setDisplayOrientation(int degrees) {
        displayOrientation = degrees;
    }

    /**
     * Like the display settings, only stored; with nothing playing, no sound changes.
     */
    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }
}
