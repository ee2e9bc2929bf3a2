package app.donate.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;

/**
 * Routes pay-status check results onto the UI thread; failure shows the message and hides
 * progress.
 */
public class PayStatusCallback implements ResultCallback<String> {

	public final DonateCheckoutActivity activity;

	public PayStatusCallback(DonateCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new PayErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new PayStatusTask(this, result));
	}

}
