package app.base;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dravodor.mobile.activity.MainActivity;

/**
 * Location result of the main screen: a successful fix is handed to the main screen, which stores
 * the city and reports the position.
 */
public class LocationCallback implements AMapLocationListener {

	private final MainActivity activity;

	public LocationCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		if (location != null && location.getErrorCode() == 0) {
			MainActivity.handleLocation(activity, location);
		}
	}
}
