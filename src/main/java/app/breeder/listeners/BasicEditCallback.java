/*
 * Receives the result of the profile edit request and hands it to the breeder activity's UI
 * thread, wrapping the message in BasicEditFailureRunnable or the JSON body in
 * BasicEditSuccessRunnable. The number argument of onFailure is not passed on; only msg reaches
 * the toast.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import app.api.ResultCallback;

/**
 * 修改资料 异步事件
 */
public class BasicEditCallback implements ResultCallback<String> {
    public final BreederBasicActivity activity;

    public BasicEditCallback(BreederBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String number, final String msg) {
        activity.runOnUiThread(new BasicEditFailureRunnable(this, msg));
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new BasicEditSuccessRunnable(this, json));
    }
}
