/*
 * When the map finishes loading, places MapChooseActivity's center marker by calling
 * callPlaceCenterMarker with a null LatLng. The cast selects the LatLng overload for the null
 * argument.
 */
package app.activity.callback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.dravodor.mobile.activity.common.MapChooseActivity;

public class MapLoadedListener implements AMap.OnMapLoadedListener {
    public final MapChooseActivity activity;

    public MapLoadedListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        MapChooseActivity.callPlaceCenterMarker(activity, (LatLng) null);
    }
}
