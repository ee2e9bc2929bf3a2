// Stand-in for the AMap SDK's LocationSource (the map's "my location" feed; the map renderer is
// not available here).
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
