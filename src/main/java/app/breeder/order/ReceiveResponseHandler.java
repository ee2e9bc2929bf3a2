/*
 * Receives the result of the receive-date request and posts it to the detail activity's UI thread
 * with runOnUiThread. A failure becomes ReceiveErrorTask with the message, and the code is
 * ignored. A success becomes ReceiveSuccessTask with the raw response.
 */
package app.breeder.order;

import com.dravodor.mobile.activity.breeder.order.BreederOrderDetailActivity;

import app.api.ResultCallback;

// Handles the receive-date request result on the UI thread
public class ReceiveResponseHandler implements ResultCallback<String> {

	public final BreederOrderDetailActivity activity;

	public ReceiveResponseHandler(BreederOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new ReceiveErrorTask(this, message));
	}

	@Override
	public void onSuccess(String response) {
		activity.runOnUiThread(new ReceiveSuccessTask(this, response));
	}
}
