/*
 * Posts the outcome of a pet search to the UI thread. Failures go to PetSearchErrorTask, and
 * successful JSON goes to PetSearchResultParser, which fills either the pet list or the team view.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetSearchActivity;

import app.api.ResultCallback;

public class PetSearchCallback implements ResultCallback<String> {

	public final PetSearchActivity activity;

	public PetSearchCallback(PetSearchActivity a) {
		this.activity = a;
	}

	@Override
	public void onFailure(String errorCode, String message) {
		activity.runOnUiThread(new PetSearchErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PetSearchResultParser(this, json));
	}

}
