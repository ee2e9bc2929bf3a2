/*
 * Posts the outcome of a push switch request to the UI thread. Failures go to PushSwitchError and
 * successful JSON goes to PushSwitchResult; both end by hiding the loading indicator.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetPushManageActivity;

import app.api.ResultCallback;

public class PetPushSwitchCallback implements ResultCallback<String> {

	public final PetPushManageActivity activity;

	public PetPushSwitchCallback(PetPushManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String rc, String info) {
		activity.runOnUiThread(new PushSwitchError(this, info));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PushSwitchResult(this, json));
	}
}
