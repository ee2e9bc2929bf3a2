/*
 * Carries the batch detail request's result to the UI thread with runOnUiThread: a response goes
 * to BatchInfoParseTask, a failure message to BatchInfoErrorTask.
 */
package app.breeder.batch.ui;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

import app.api.ResultCallback;

// 提交服务器请求，批次详细信息
public class BatchInfoRequestCallback implements ResultCallback<String> {

	public final BreederBatchEditActivity activity;
	
	public BatchInfoRequestCallback(BreederBatchEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new BatchInfoParseTask(this, json));
	}
	
	@Override
	public void onFailure(String code, String message) {
		// The failure code is dropped; only the message reaches the user.
		activity.runOnUiThread(new BatchInfoErrorTask(this, message));
	}
	
}
