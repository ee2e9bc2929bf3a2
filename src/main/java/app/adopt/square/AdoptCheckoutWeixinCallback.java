/*
 * Receives the response of the Weixin payment request and moves handling to the UI thread. The
 * JSON goes to AdoptCheckoutWeixinRunnable and the error message goes to
 * AdoptCheckoutWeixinErrorRunnable.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;

import app.api.ResultCallback;

public class AdoptCheckoutWeixinCallback implements ResultCallback<String> {

	final AdoptCheckoutActivity activity;

	public AdoptCheckoutWeixinCallback(AdoptCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new AdoptCheckoutWeixinRunnable(this, json));
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		activity.runOnUiThread(new AdoptCheckoutWeixinErrorRunnable(this, errorMsg));
	}

}
