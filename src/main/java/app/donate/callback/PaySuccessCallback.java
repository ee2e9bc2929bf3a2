/*
 * Moves a request's outcome onto the checkout activity's UI thread. Failures go to PayFailureTask
 * with the message, and the raw response goes to PayResultTask to be parsed.
 */
package app.donate.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;

public class PaySuccessCallback implements ResultCallback<String> {
	public final DonateCheckoutActivity activity;

	public PaySuccessCallback(DonateCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new PayFailureTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new PayResultTask(this, result));
	}
}
