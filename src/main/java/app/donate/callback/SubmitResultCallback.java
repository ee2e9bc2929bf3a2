/*
 * Moves the submission request's outcome onto the activity's UI thread. Failure messages go to
 * SubmitErrorTask, and the raw success response goes to SubmitSuccessTask.
 */
package app.donate.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.donate.DonateSubmitActivity;

/**
 * 捐赠包裹信息提交回调
 */
public class SubmitResultCallback implements ResultCallback<String> {

	public final DonateSubmitActivity activity;

	public SubmitResultCallback(DonateSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new SubmitErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new SubmitSuccessTask(this, result));
	}

}
