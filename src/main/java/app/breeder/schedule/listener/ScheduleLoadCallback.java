/*
 * Receives the result of loading one schedule and moves its handling onto the UI thread: failures
 * go to ScheduleLoadErrorTask and response bodies to ScheduleLoadSuccessTask, each holding this
 * callback to reach the activity.
 */
package app.breeder.schedule.listener;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleEditActivity;

import app.api.ResultCallback;

/**
 * Callback for loading the schedule detail.
 */
public class ScheduleLoadCallback implements ResultCallback<String> {

	public final BreederScheduleEditActivity activity;

	public ScheduleLoadCallback(BreederScheduleEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new ScheduleLoadErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new ScheduleLoadSuccessTask(this, result));
	}

}
