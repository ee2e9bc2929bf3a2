// Stand-in for the AMap location SDK's AMapLocationClient (device location, not available here):
// it has no positioning source, so startLocation() answers the listener, on the main thread, with
// a location that carries an error code (no fix) instead of coordinates.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The error code of every answer: no positioning source could give a fix. */
    public static final int ERROR_NO_FIX = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored, so once-only and continuous modes behave alike: each startLocation()
     * posts a single answer.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && listener != null) {
                    AMapLocation location = new AMapLocation("amap");
                    location.setErrorCode(ERROR_NO_FIX);
                    location.setErrorInfo("no location source available");
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
