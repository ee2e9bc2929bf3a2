/*
 * Receives the outcome of the schedule save request and moves its handling onto the UI thread: a
 * failure goes to ScheduleSaveErrorTask and a response body to ScheduleSaveSuccessTask, and both
 * hide the activity's loading indicator.
 */
package app.breeder.schedule.listener;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleEditActivity;

import app.api.ResultCallback;

/**
 * Callback invoked when the schedule request completes (success or failure).
 */
public class ScheduleSaveCallback implements ResultCallback<String> {

	public final BreederScheduleEditActivity activity;

	public ScheduleSaveCallback(BreederScheduleEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new ScheduleSaveErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new ScheduleSaveSuccessTask(this, result));
	}
}
