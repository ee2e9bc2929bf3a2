// Stand-in for the AMap search SDK's GeocodeSearch (geocoding by the cloud search service, not
// available here): a reverse-geocoding request is answered on the main thread with success code
// 1000 and no address.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The query's point is never read, so every request gets this same result with
                    // a null address, where the real service looks the point up.
                    listener.onRegeocodeSearched(new RegeocodeResult(query, null), 1000);
                }
            }
        });
    }
}
