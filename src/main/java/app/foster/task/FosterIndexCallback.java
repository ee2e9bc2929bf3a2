/*
 * Routes the index page's shop-info response to the main thread: success goes to FosterInfoTask,
 * which switches the shop views, and failure goes to FosterIndexErrorTask with the message only.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterIndexActivity;

public class FosterIndexCallback implements ResultCallback<String> {
	public final FosterIndexActivity activity;

	public FosterIndexCallback(FosterIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new FosterInfoTask(this, result));
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new FosterIndexErrorTask(this, message));
	}
}
