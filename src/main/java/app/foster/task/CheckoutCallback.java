/*
 * Posts the result of the checkout request to the UI thread of FosterCheckoutActivity. There,
 * CheckoutFailureRunnable shows the error, or CheckoutOrderRunnable parses the created order and
 * starts payment.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterCheckoutActivity;

import app.api.ResultCallback;

public class CheckoutCallback implements ResultCallback<String>
{

	public final FosterCheckoutActivity activity;

	public CheckoutCallback(FosterCheckoutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		activity.runOnUiThread(new CheckoutFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new CheckoutOrderRunnable(this, result));
	}
}
