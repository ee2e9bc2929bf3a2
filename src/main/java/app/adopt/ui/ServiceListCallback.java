/*
 * Receives LuCatFragment's service list results and posts them to the UI thread through the
 * Activity context. Failures go to ServiceFailureRunnable, and response text goes to
 * ServiceListRunnable. The failure code is ignored.
 */
package app.adopt.ui;

import android.app.Activity;

import app.api.ResultCallback;

public class ServiceListCallback implements ResultCallback<String> {
    public final LuCatFragment fragment;

    public ServiceListCallback(LuCatFragment luCatFragment) {
        this.fragment = luCatFragment;
    }

    @Override // app.api.ResultCallback
    public void onFailure(String code, String msg) {
        ((Activity) this.fragment.context).runOnUiThread(new ServiceFailureRunnable(this, msg));
    }

    @Override // app.api.ResultCallback
    public void onSuccess(String str) {
        ((Activity) this.fragment.context).runOnUiThread(new ServiceListRunnable(this, str));
    }
}
