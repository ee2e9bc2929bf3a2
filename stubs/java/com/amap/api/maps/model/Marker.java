// Stand-in for the AMap SDK's Marker (a marker drawn by the map renderer, not available here): it
// keeps its position; an animation moves it straight to the animation's target.
package com.amap.api.maps.model;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public class Marker {
    private final AMap map;
    private LatLng position;
    private float zIndex;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position != null ? position : map.getCameraPosition().target;
    }

    /** Places the marker at a screen pixel of the map view. */
    public void setPositionByPixels(int x, int y) {
        position = map.getProjection().fromScreenLocation(new Point(x, y));
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * The position jumps straight to the target, and the duration and interpolator are ignored.
     */
    public void startAnimation() {
        if (animation instanceof TranslateAnimation) {
            position = ((TranslateAnimation) animation).getTarget();
        }
    }
}
