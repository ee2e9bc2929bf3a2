/*
 * Posts the result of an order-list page request to the UI thread of FosterMyOrderActivity.
 * MyOrderFailureRunnable handles errors, and MyOrderLoadRunnable appends the returned orders.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyOrderActivity;

import app.api.ResultCallback;

public class MyOrderCallback implements ResultCallback<String>
{

	public final FosterMyOrderActivity activity;

	public MyOrderCallback(FosterMyOrderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		activity.runOnUiThread(new MyOrderFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new MyOrderLoadRunnable(this, result));
	}
}
