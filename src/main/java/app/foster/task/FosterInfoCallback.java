/*
 * Routes the foster detail response to the main thread: on success FosterInfoLoadTask fills and
 * binds the activity, and on failure InfoErrorTask toasts and ends the pull-to-refresh.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;

public class FosterInfoCallback implements ResultCallback<String> {
	public final FosterInfoActivity activity;

	public FosterInfoCallback(FosterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new FosterInfoLoadTask(this, result));
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new InfoErrorTask(this, message));
	}
}
