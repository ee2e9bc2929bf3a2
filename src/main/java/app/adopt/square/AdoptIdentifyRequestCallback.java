/*
 * Receives the identity check response and moves handling to the UI thread. The JSON goes to
 * AdoptIdentifyResultRunnable and the error message goes to AdoptIdentifyErrorRunnable.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptIdentifyActivity;

import app.api.ResultCallback;

public class AdoptIdentifyRequestCallback implements ResultCallback<String> {

	final AdoptIdentifyActivity activity;

	public AdoptIdentifyRequestCallback(AdoptIdentifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new AdoptIdentifyResultRunnable(this, json));
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		activity.runOnUiThread(new AdoptIdentifyErrorRunnable(this, errorMsg));
	}

}
