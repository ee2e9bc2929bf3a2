/*
 * Callback for the pet detail check request. Failures post an error task with the message, and
 * successes post a check task with the raw json, both through the detail activity's runOnUiThread.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.api.ResultCallback;

/**
 * Callback for the purchase eligibility check, and both outcomes go to the UI thread.
 */
public class PetDetailCheckCallback implements ResultCallback<String> {
	public final PetDetailActivity activity;

	public PetDetailCheckCallback(PetDetailActivity a) {
		this.activity = a;
	}

	@Override
	public void onFailure(String errorCode, String message) {
		// errorCode is not passed on.
		activity.runOnUiThread(new PetDetailCheckErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PetDetailCheckTask(this, json));
	}
}
