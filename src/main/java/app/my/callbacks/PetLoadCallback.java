/*
 * Result callback for loading the pet being edited. Both outcomes are posted to the UI thread.
 */
package app.my.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.my.UserPetEditActivity;

public class PetLoadCallback implements ResultCallback<String> {
	public final UserPetEditActivity activity;

	public PetLoadCallback(UserPetEditActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(String account, String errorMessage) {
		activity.runOnUiThread(new PetLoadErrorTask(this, errorMessage));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PetLoadTask(this, json));
	}
}
