/*
 * Receives the consult detail request and posts the work to the UI thread. ConsultDetailDataTask
 * parses and shows the response; ConsultDetailDataErrorTask shows a toast and ends the
 * pull-to-refresh.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

import app.api.ResultCallback;

/**
 * 加载数据回调
 */
public class ConsultDetailDataCallback implements ResultCallback<String> {
    public final ConsultDetailActivity activity;

    public ConsultDetailDataCallback(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // The code and message are dropped, and the user sees a fixed retry prompt instead.
        activity.runOnUiThread(new ConsultDetailDataErrorTask(this));
    }

    @Override
    public void onSuccess(final String response) {
        activity.runOnUiThread(new ConsultDetailDataTask(this, response));
    }
}
