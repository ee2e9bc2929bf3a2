/*
 * Posts the feedback request's outcome to the feedback screen's UI thread. A failure runs
 * FeedbackLoadErrorTask with the error message, and a success runs FeedbackLoadSuccessTask with
 * the raw response. The failure code is not used.
 */
package app.lanradex.listeners;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.LanradexFeedbackListActivity;

public class FeedbackResponseCallback implements ResultCallback<String> {
    public final LanradexFeedbackListActivity activity;

    public FeedbackResponseCallback(LanradexFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String errorMsg) {
        activity.runOnUiThread(new FeedbackLoadErrorTask(this, errorMsg));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new FeedbackLoadSuccessTask(this, response));
    }
}
