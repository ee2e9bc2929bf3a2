// Stand-in for the AMap SDK's marker Animation (played by the map renderer, not available here):
// keeps the settings; the stand-in Marker applies an animation's end state at once.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private Interpolator interpolator;
    private long duration;

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
