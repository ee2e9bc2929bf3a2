/*
 * Receives the reply to a single-detail request for BreederDetailListActivity. A success hands the
 * reply, unparsed, to DetailUpdateResponseRunnable on the UI thread, and a failure goes to
 * DetailUpdateFailureRunnable.
 */
package app.breeder.listeners;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

import app.api.ResultCallback;

/**
 * 获取详情 异步事件
 */
public class DetailUpdateCallback implements ResultCallback<String> {
    /**
     * Activity that receives the single detail.
     */
    public final BreederDetailListActivity activity;

    public DetailUpdateCallback(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    /**
     * The network callbacks may arrive off the main thread, so every result is posted to the UI
     * thread.
     */
    @Override
    public void onFailure(String number, final String msg) {
        // number is dropped; only msg is shown.
        activity.runOnUiThread(new DetailUpdateFailureRunnable(this, msg));
    }

    @Override
    public void onSuccess(final String json) {
        activity.runOnUiThread(new DetailUpdateResponseRunnable(this, json));
    }
}
