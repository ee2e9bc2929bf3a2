// Stand-in for the Umeng social SDK's UMShareAPI (WeChat/QQ sign-in, not available here): a
// sign-in request answers the listener with onStart and then onCancel, as when the user backs out.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** The action code passed back for a request of the user's info. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            // Both calls come on the calling thread before this returns; no platform screen is
            // opened.
            listener.onStart(platform);
            listener.onCancel(platform, ACTION_GET_PROFILE);
        }
    }

    /** Results of the platforms' own screens; none are ever started here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
