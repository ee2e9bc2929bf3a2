/*
 * Receives the payment response and moves handling to the UI thread. The JSON goes to
 * AdoptCheckoutPayRunnable and the error message goes to AdoptCheckoutPayErrorRunnable.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;

import app.api.ResultCallback;

public class AdoptCheckoutPayCallback implements ResultCallback<String> {

	final AdoptCheckoutActivity activity;

	public AdoptCheckoutPayCallback(AdoptCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new AdoptCheckoutPayRunnable(this, json));
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		activity.runOnUiThread(new AdoptCheckoutPayErrorRunnable(this, errorMsg));
	}

}
