/*
 * Receives the result of the request that produces the Alipay order info and moves handling onto
 * the UI thread. Success starts payment and failure shows the error message.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;

import app.api.ResultCallback;

public class AdoptCheckoutAlipayCallback implements ResultCallback<String> {

	final AdoptCheckoutActivity activity;

	public AdoptCheckoutAlipayCallback(AdoptCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String orderInfo) {
		// orderInfo is passed unchanged to AlipayStartRunnable, which later hands it to the
		// blocking pay call.
		activity.runOnUiThread(new AlipayStartRunnable(this, orderInfo));
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		activity.runOnUiThread(new AdoptCheckoutAlipayErrorRunnable(this, errorMsg));
	}

}
