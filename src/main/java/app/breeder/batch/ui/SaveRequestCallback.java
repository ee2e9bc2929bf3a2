/*
 * Receives the batch save result and posts it to the UI thread, as SaveSuccessTask with the
 * response body or SaveErrorTask with the failure message.
 */
package app.breeder.batch.ui;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchEditActivity;

import app.api.ResultCallback;

// 请求服务器，保存批次信息
public class SaveRequestCallback implements ResultCallback<String> {

	public final BreederBatchEditActivity activity;
	
	public SaveRequestCallback(BreederBatchEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new SaveSuccessTask(this, json));
	}
	
	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new SaveErrorTask(this, message));
	}

}
