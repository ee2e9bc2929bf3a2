/*
 * Handles the delete-apply response by running both outcomes on the UI thread. The index is kept
 * so that, after a successful reply, PetCommuniRemoveTask can drop the matching row from applies.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetCommuniActivity;

import app.api.ResultCallback;

public class PetCommuniDeleteCallback implements ResultCallback<String> {
	public final int index;
	public final PetCommuniActivity activity;

	public PetCommuniDeleteCallback(PetCommuniActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onFailure(String errorCode, String message) {
		activity.runOnUiThread(new PetCommuniErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PetCommuniRemoveTask(this, json));
	}
}
