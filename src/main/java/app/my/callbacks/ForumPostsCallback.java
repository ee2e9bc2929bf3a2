/*
 * Result callback for the next page of the profile's forum posts. Both outcomes are posted to the
 * UI thread.
 */
package app.my.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.my.ProfileActivity;

public class ForumPostsCallback implements ResultCallback<String> {
	public final ProfileActivity activity;

	public ForumPostsCallback(ProfileActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(String account, String errorMessage) {
		activity.runOnUiThread(new ForumPostsErrorTask(this, errorMessage));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new ForumPostsLoadTask(this, json));
	}
}
