// Stand-in for the AMap SDK's Projection (screen <-> coordinate mapping of the map renderer, not
// available here): a flat mapping around the camera target at the centre of the map view, at the
// usual 256-pixel-tile scale for the camera zoom.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int centerX;
    private final int centerY;
    private final double degreesPerPixel;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.centerX = width / 2;
        this.centerY = height / 2;
        // The same degrees-per-pixel scale serves latitude and longitude, unlike the SDK's
        // Mercator projection; for example, zoom 10 gives 360/262144 ≈ 0.00137 degrees per pixel.
        this.degreesPerPixel = 360.0 / (256.0 * Math.pow(2, camera.zoom));
    }

    public Point toScreenLocation(LatLng latLng) {
        int x = centerX + (int) Math.round((latLng.longitude - camera.target.longitude) / degreesPerPixel);
        int y = centerY - (int) Math.round((latLng.latitude - camera.target.latitude) / degreesPerPixel);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double longitude = camera.target.longitude + (point.x - centerX) * degreesPerPixel;
        double latitude = camera.target.latitude - (point.y - centerY) * degreesPerPixel;
        return new LatLng(latitude, longitude);
    }
}
