// Stand-in for the AMap SDK's MarkerOptions (a marker description for the map renderer, not
// available here).
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    /**
     * Marker reads only the position; snippet, icon and anchor have no effect.
     */
    String snippet;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }
}
