/*
 * Listens to camera moves on MapChooseActivity's map. When a move finishes and it came from
 * neither a search nor a picked tip, the listener reverse-geocodes the new center and animates the
 * marker. It always records the new center and clears both flags.
 */
package app.activity.callback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.dravodor.mobile.activity.common.MapChooseActivity;

public class MapCameraChangeListener implements AMap.OnCameraChangeListener {
    public final MapChooseActivity activity;

    public MapCameraChangeListener(MapChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // 当停止拖动地图时才去获取中心点的位置
        if (!MapChooseActivity.getSearching(activity) && !MapChooseActivity.getTipSelected(activity)) {
            activity.reverseGeocode();
            activity.animateMarker();
        }
        // The flags are reset after every finished move. As a result, only the one move caused by
        // a search or a tip skips reverse geocoding, and the next drag looks up the address again.
        MapChooseActivity.setCurrentPoint(activity, new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        MapChooseActivity.setTipSelected(activity, false);
        MapChooseActivity.setSearching(activity, false);
    }
}
