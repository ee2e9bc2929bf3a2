/*
 * Carries the batch list request's result to the UI thread with runOnUiThread: a response goes to
 * BatchListParseTask, a failure to BatchListErrorTask.
 */
package app.breeder.batch.ui;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchSelectActivity;

import app.api.ResultCallback;

// 提交服务器请求，批次列表
public class BatchListRequestCallback implements ResultCallback<String> {

	public final BreederBatchSelectActivity activity;
	
	public BatchListRequestCallback(BreederBatchSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String content) {
		activity.runOnUiThread(new BatchListParseTask(this, content));
	}

	@Override
	public void onFailure(String code, String message) {
		// The error code is ignored; only the message is shown.
		activity.runOnUiThread(new BatchListErrorTask(this, message));
	}

}
