/*
 * Routes a report submission response to the main thread, where ReportResultTask toasts the
 * outcome of a success body and ReportErrorTask shows the failure message.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterInfoActivity;

public class ReportCallback implements ResultCallback<String> {

	public final FosterInfoActivity activity;

	public ReportCallback(FosterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new ReportResultTask(this, result));
	}

	/**
	 * Failures show their message to the user.
	 */
	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new ReportErrorTask(this, message));
	}
}
