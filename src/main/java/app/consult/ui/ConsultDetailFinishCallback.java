/*
 * Callback for the request that changes a consult's status. Both outcomes run on the UI thread,
 * and the raw response goes unparsed to ConsultDetailStatusResult.
 */
package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultDetailActivity;

import app.api.ResultCallback;

/**
 * 结束对话
 */
public class ConsultDetailFinishCallback implements ResultCallback<String> {
    public final ConsultDetailActivity activity;

    public ConsultDetailFinishCallback(ConsultDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Status-change results are posted to the UI thread. On failure the server message is dropped
     * and a fixed text is shown instead.
     */
    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new ConsultDetailFinishErrorTask(this));
    }

    @Override
    public void onSuccess(final String response) {
        // response is passed on as received; it is not parsed here.
        activity.runOnUiThread(new ConsultDetailStatusResult(this, response));
    }
}
