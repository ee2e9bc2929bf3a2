/*
 * Carries the feedback note list result to the UI thread with runOnUiThread: a response goes to
 * FeedbackListParseTask, a failure message to FeedbackListErrorTask; the failure code is not used.
 */
package app.breeder.feedback.ui;

import com.dravodor.mobile.activity.breeder.feedback.BreederFeedbackIndexActivity;

import app.api.ResultCallback;

// 提交服务器请求，意见箱笔记列表
public class FeedbackListRequestCallback implements ResultCallback<String> {

	public final BreederFeedbackIndexActivity activity;
	
	public FeedbackListRequestCallback(BreederFeedbackIndexActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new FeedbackListParseTask(this, json));
	}
	
	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new FeedbackListErrorTask(this, message));
	}

}
