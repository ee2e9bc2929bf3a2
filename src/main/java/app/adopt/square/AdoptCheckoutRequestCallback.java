/*
 * Receives the checkout-data response and moves handling to the UI thread. Success is parsed by
 * AdoptCheckoutLoadRunnable, and failure goes to AdoptCheckoutErrorRunnable, which also ends the
 * refresh.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;

import app.api.ResultCallback;

public class AdoptCheckoutRequestCallback implements ResultCallback<String> {

	final AdoptCheckoutActivity activity;

	public AdoptCheckoutRequestCallback(AdoptCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new AdoptCheckoutLoadRunnable(this, json));
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		activity.runOnUiThread(new AdoptCheckoutErrorRunnable(this, errorMsg));
	}

}
