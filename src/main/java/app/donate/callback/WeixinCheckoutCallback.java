/*
 * Each task receives this callback and reaches the checkout activity through owner.activity. The
 * raw response string is passed unparsed to WeixinCheckoutTask, which reads return_code there.
 */
package app.donate.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;

/**
 * Routes the WeChat pay token results onto the UI thread; failure shows the message and hides
 * progress.
 */
public class WeixinCheckoutCallback implements ResultCallback<String> {

	public final DonateCheckoutActivity activity;

	public WeixinCheckoutCallback(DonateCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new WeixinCheckoutErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		// No parsing happens here; a malformed response shows up only inside the task.
		activity.runOnUiThread(new WeixinCheckoutTask(this, result));
	}

}
