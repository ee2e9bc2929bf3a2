// Stand-in for the AMap SDK's BitmapDescriptorFactory (marker icons for the map renderer, not
// available here).
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
