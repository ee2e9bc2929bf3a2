/*
 * Listens for AMap location callbacks for the registration screen and passes usable fixes to
 * RegInfoActivity.dispatchLocation.
 */
package app.auth.callback;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.dravodor.mobile.activity.auth.RegInfoActivity;

public class RegInfoLocationListener implements AMapLocationListener {
    public final RegInfoActivity activity;

    public RegInfoLocationListener(RegInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * 高德sdk回调函数
     * <p>
     * 把结果转发到activity进行处理
     *
     * @param location 定位结果
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // Null results and any nonzero error code are dropped silently, so the activity receives
        // only fixes whose error code is 0.
        if (location != null && location.getErrorCode() == 0) {
            RegInfoActivity.dispatchLocation(this.activity, location);
        }
    }
}
