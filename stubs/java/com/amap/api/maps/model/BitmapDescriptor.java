// Stand-in for the AMap SDK's BitmapDescriptor (a marker icon for the map renderer, not available
// here): remembers the drawable resource it was made from.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
