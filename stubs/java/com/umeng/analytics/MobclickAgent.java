// Stand-in for the Umeng analytics SDK's MobclickAgent (usage statistics sent to Umeng's service,
// not available here): the calls do nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
