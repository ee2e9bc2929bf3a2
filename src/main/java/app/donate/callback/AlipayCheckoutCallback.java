/*
 * Turns a checkout request's outcome into work on the activity's UI thread. A failure message goes
 * to an error task, and a successful order string goes to AlipayLaunchTask.
 */
package app.donate.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;

public class AlipayCheckoutCallback implements ResultCallback<String> {

	public final DonateCheckoutActivity activity;

	public AlipayCheckoutCallback(DonateCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new AlipayCheckoutErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new AlipayLaunchTask(this, result));
	}

}
