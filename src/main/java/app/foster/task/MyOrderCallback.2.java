package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterMyOrderActivity;

/**
 * Bridges network results onto the UI thread for the order screen, since the callbacks may arrive
 * on a worker thread.
 */
public class MyOrderCallback implements ResultCallback<String> {
    public final FosterMyOrderActivity activity;

    public MyOrderCallback(FosterMyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new MyOrderFailureRunnable(this, emsg));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new MyOrderLoadRunnable(this, data));
    }
}
