/*
 * Posts a welcome request's success JSON to WelcomeErrorRunnable on the UI thread; failures are
 * ignored, so nothing is shown for them.
 */
package app.activity.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.common.WelcomeActivity;

public class WelcomeResponseCallback implements ResultCallback<String> {

    final WelcomeActivity activity;

    public WelcomeResponseCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new WelcomeErrorRunnable(this,json));
    }

    @Override
    public void onFailure(String code, String message) {

    }
}
