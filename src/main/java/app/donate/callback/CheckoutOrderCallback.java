/*
 * Routes the outcome of the checkout order request to the activity's UI thread. Failure messages
 * go to CheckoutOrderErrorTask, and the raw success response goes to CheckoutOrderTask; both tasks
 * are bound to this callback.
 */
package app.donate.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;

public class CheckoutOrderCallback implements ResultCallback<String> {

	public final DonateCheckoutActivity activity;

	public CheckoutOrderCallback(DonateCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new CheckoutOrderErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new CheckoutOrderTask(this, result));
	}

}
