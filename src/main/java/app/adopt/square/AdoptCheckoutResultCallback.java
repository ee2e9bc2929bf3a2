/*
 * Receives the payment-result response and moves handling to the UI thread. The JSON goes to
 * AdoptCheckoutResultRunnable and the error message goes to AdoptCheckoutResultErrorRunnable.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;

import app.api.ResultCallback;

public class AdoptCheckoutResultCallback implements ResultCallback<String> {

	final AdoptCheckoutActivity activity;

	public AdoptCheckoutResultCallback(AdoptCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new AdoptCheckoutResultRunnable(this, json));
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		activity.runOnUiThread(new AdoptCheckoutResultErrorRunnable(this, errorMsg));
	}

}
