/*
 * Result callback for submitting the pet form. Both outcomes are posted to the UI thread.
 */
package app.my.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

public class PetSubmitCallback implements ResultCallback<String> {
	public final UserPetEditActivity activity;

	public PetSubmitCallback(UserPetEditActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(String account, String errorMessage) {
		activity.runOnUiThread(new PetSubmitErrorTask(this, errorMessage));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PetSubmitTask(this, json));
	}
}
