/*
 * Result callback for loading a profile page. Both outcomes are posted to the UI thread.
 */
package app.my.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.my.ProfileActivity;

public class ProfileCallback implements ResultCallback<String> {
	public final ProfileActivity activity;

	public ProfileCallback(ProfileActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(String account, String errorMessage) {
		activity.runOnUiThread(new ProfileErrorTask(this, errorMessage));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new ProfileLoadTask(this, json));
	}
}
