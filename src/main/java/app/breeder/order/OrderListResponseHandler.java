/*
 * Receives the order-list result and posts OrderListErrorTask or OrderListSuccessTask to the UI
 * thread. It reaches runOnUiThread through activity.context, which therefore must be an Activity,
 * or the cast throws ClassCastException.
 */
package app.breeder.order;

import android.app.Activity;

import com.dravodor.mobile.activity.breeder.order.BreederOrderListActivity;

import app.api.ResultCallback;

// Handles the order-list request result on the UI thread
public class OrderListResponseHandler implements ResultCallback<String> {

	public final BreederOrderListActivity activity;

	public OrderListResponseHandler(BreederOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		((Activity) activity.context).runOnUiThread(new OrderListErrorTask(this, message));
	}

	@Override
	public void onSuccess(String response) {
		((Activity) activity.context).runOnUiThread(new OrderListSuccessTask(this, response));
	}
}
