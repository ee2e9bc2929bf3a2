/*
 * Receives the result of the order-detail request and hands it to the detail activity's UI thread
 * through runOnUiThread, because both tasks touch views. A failure posts OrderDetailErrorTask with
 * the message, and the code is ignored. A success posts OrderDetailSuccessTask with the raw
 * response text.
 */
package app.breeder.order;

import com.dravodor.mobile.activity.breeder.order.BreederOrderDetailActivity;

import app.api.ResultCallback;

// Handles the order-detail request result on the UI thread
public class OrderDetailResponseHandler implements ResultCallback<String> {

	public final BreederOrderDetailActivity activity;

	public OrderDetailResponseHandler(BreederOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new OrderDetailErrorTask(this, message));
	}

	@Override
	public void onSuccess(String response) {
		activity.runOnUiThread(new OrderDetailSuccessTask(this, response));
	}
}
