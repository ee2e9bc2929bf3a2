/*
 * Result callback for a follow or unfollow request on the profile screen. Both outcomes are posted
 * to the UI thread.
 */
package app.my.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.my.ProfileActivity;

public class FollowToggleCallback implements ResultCallback<String> {
	public final ProfileActivity activity;

	public FollowToggleCallback(ProfileActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(String account, String errorMessage) {
		activity.runOnUiThread(new FollowToggleErrorTask(this, errorMessage));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new FollowToggleTask(this, json));
	}
}
