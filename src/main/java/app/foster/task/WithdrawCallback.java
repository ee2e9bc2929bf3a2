/*
 * Routes a withdrawal request response to the main thread: WithdrawResultTask handles a success
 * body, and WithdrawErrorTask toasts the failure message and hides loading.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterMyWithdrawActivity;

public class WithdrawCallback implements ResultCallback<String> {

	public final FosterMyWithdrawActivity activity;

	public WithdrawCallback(FosterMyWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new WithdrawResultTask(this, result));
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new WithdrawErrorTask(this, message));
	}
}
