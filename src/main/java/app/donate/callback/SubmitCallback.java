/*
 * Routes the submit request's outcome to DonateSubmitActivity's UI thread. Failure messages go to
 * SubmitFailureTask, and the raw response goes to OrderAddressResponseTask.
 */
package app.donate.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.donate.DonateSubmitActivity;

public class SubmitCallback implements ResultCallback<String> {

	public final DonateSubmitActivity activity;

	public SubmitCallback(DonateSubmitActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new SubmitFailureTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new OrderAddressResponseTask(this, result));
	}

}
