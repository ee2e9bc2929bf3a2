/*
 * Receives the delete request result and moves to the UI thread. Success hands the raw response to
 * ConsultDetailDeleteResultTask for checking; failure shows ConsultDetailDeleteErrorTask's fixed
 * toast.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

import app.api.ResultCallback;

/**
 * 删除监听
 */
public class ConsultDetailDeleteCallback implements ResultCallback<String> {
    public final ConsultDetailActivity activity;


    public ConsultDetailDeleteCallback(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // The failure code and message are not passed on.
        activity.runOnUiThread(new ConsultDetailDeleteErrorTask(this));
    }

    @Override
    public void onSuccess(final String response) {
        activity.runOnUiThread(new ConsultDetailDeleteResultTask(this, response));
    }
}
