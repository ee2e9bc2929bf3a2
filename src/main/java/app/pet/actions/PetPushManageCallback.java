/*
 * Posts the result of the push-settings fetch to the UI thread. A failure message goes to
 * PushErrorToast, and successful JSON goes to PushInfoParser, which stores and applies the push
 * info.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetPushManageActivity;

import app.api.ResultCallback;

public class PetPushManageCallback implements ResultCallback<String> {

    public final PetPushManageActivity activity;

	public PetPushManageCallback(PetPushManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String rc, String info) {
		activity.runOnUiThread(new PushErrorToast(this, info));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new PushInfoParser(this, json));
	}
}
