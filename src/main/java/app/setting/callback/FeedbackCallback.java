/*
 * Receives an already-parsed SimpleReturn for the feedback submission and posts it to the UI
 * thread. A request failure keeps only its message, which the failure task shows as a toast.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.FeedbackActivity;
import com.dravodor.mobile.bean.SimpleReturn;

import app.api.ResultCallback;

public class FeedbackCallback implements ResultCallback<SimpleReturn> {
    public final FeedbackActivity activity;

    public FeedbackCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(SimpleReturn result) {
        activity.runOnUiThread(new FeedbackResultTask(this, result));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new FeedbackFailureTask(this, message));
    }
}
