/*
 * Passes a location fix to WeixinGuideNewActivity.onLocationResult only when it is non-null with
 * error code 0; null or failed fixes are dropped without notice.
 */
package app.activity.callback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dravodor.mobile.activity.common.WeixinGuideNewActivity;

/**
 * @desc 定位结果监听器
 */
public class WeixinLocationListener implements AMapLocationListener {

	public final WeixinGuideNewActivity activity;

	public WeixinLocationListener(WeixinGuideNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		if (amapLocation != null && amapLocation.getErrorCode() == 0) {
			WeixinGuideNewActivity.onLocationResult(activity, amapLocation);
		}
	}

}
