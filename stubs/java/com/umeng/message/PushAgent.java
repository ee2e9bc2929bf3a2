// Stand-in for the Umeng push SDK's PushAgent (device registration with Umeng's push service, not
// available here): every request answers its callback with a failure, as a device that cannot
// reach the push service would.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final String NOT_AVAILABLE = "push service not available";
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    /**
     * The alias and type are ignored; the callback is answered before this call returns, with no
     * network round trip.
     */
    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, NOT_AVAILABLE);
        }
    }

    public void enable(IUmengCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", NOT_AVAILABLE);
        }
    }

    public void disable(IUmengCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", NOT_AVAILABLE);
        }
    }
}
