/*
 * Routes the feedback-list request result to the UI thread: failures go to FeedbackErrorTask and
 * successful replies to FeedbackListSuccessTask, each holding this callback so they can reach the
 * list activity.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelFeedbackListActivity;

import app.api.ResultCallback;

/**
 * @desc 毛孩子数据列表回调函数
 */
public class FeedbackListCallback implements ResultCallback<String> {

    public final FensavelFeedbackListActivity activity;

    public FeedbackListCallback(FensavelFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String requestZ, String message) {
        activity.runOnUiThread(new FeedbackErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
    	activity.runOnUiThread(new FeedbackListSuccessTask(this, json));
    }
}
