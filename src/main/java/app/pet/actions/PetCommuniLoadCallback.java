/*
 * Moves the apply-list load result to the UI thread. Failures go to PetCommuniErrorShow, and
 * successful JSON goes to PetCommuniLoadTask, which appends the page to applies.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetCommuniActivity;

import app.api.ResultCallback;

public class PetCommuniLoadCallback implements ResultCallback<String> {

	public final PetCommuniActivity activity;

	public PetCommuniLoadCallback(PetCommuniActivity a) {
		this.activity = a;
	}

	@Override
	public void onFailure(String errorCode, String message) {
		activity.runOnUiThread(new PetCommuniErrorShow(this, message));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PetCommuniLoadTask(this, json));
	}

}
