package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterMyWithdrawActivity;

/**
 * Receives the withdraw request result; both outcomes are handed to the UI thread because the
 * result may arrive on another thread.
 */
public class WithdrawRequestCallback implements ResultCallback<String> {
	public final FosterMyWithdrawActivity activity;

	public WithdrawRequestCallback(FosterMyWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new WithdrawRequestResultTask(this, result));
	}

	@Override
	public void onFailure(String code, String message) {
		// The error code is ignored; only the message reaches the error task.
		activity.runOnUiThread(new WithdrawRequestErrorTask(this, message));
	}
}
