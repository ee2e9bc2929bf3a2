/*
 * Result callback for the follow-list request. Errors go to ShowFollowListErrorTask and responses
 * go to ParseFollowListTask, both on the UI thread.
 */
package app.my.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.my.FollowListActivity;

public class FollowListCallback implements ResultCallback<String> {
	public final FollowListActivity activity;

	public FollowListCallback(FollowListActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(String account, String errorMessage) {
		activity.runOnUiThread(new ShowFollowListErrorTask(this, errorMessage));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new ParseFollowListTask(this, json));
	}
}
