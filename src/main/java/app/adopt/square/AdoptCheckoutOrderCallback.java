/*
 * Receives the order-creation response and moves handling to the UI thread. The JSON goes to
 * AdoptCheckoutOrderRunnable and the error message goes to AdoptCheckoutOrderErrorRunnable.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;

import app.api.ResultCallback;

public class AdoptCheckoutOrderCallback implements ResultCallback<String> {

	final AdoptCheckoutActivity activity;

	public AdoptCheckoutOrderCallback(AdoptCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new AdoptCheckoutOrderRunnable(this, json));
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		activity.runOnUiThread(new AdoptCheckoutOrderErrorRunnable(this, errorMsg));
	}

}
