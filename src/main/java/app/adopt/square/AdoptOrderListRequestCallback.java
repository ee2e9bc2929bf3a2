/*
 * Moves the outcome of an order-list request onto the activity's UI thread, wrapping the JSON or
 * the error message in a runnable that also receives this callback.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptOrderListActivity;

import app.api.ResultCallback;

public class AdoptOrderListRequestCallback implements ResultCallback<String> {

	final AdoptOrderListActivity activity;

	public AdoptOrderListRequestCallback(AdoptOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new AdoptOrderListLoadRunnable(this, json));
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		// The error number is dropped; only the message reaches the error runnable.
		activity.runOnUiThread(new AdoptOrderListErrorRunnable(this, errorMsg));
	}

}
