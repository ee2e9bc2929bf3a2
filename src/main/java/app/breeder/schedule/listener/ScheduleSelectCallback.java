/*
 * Receives the result of a schedule list request for the select activity and posts handling to the
 * UI thread, ScheduleSelectLoadTask for a body and ScheduleSelectErrorTask for a failure; both end
 * the pull-to-refresh state.
 */
package app.breeder.schedule.listener;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleSelectActivity;

import app.api.ResultCallback;

/**
 * Callback for loading the schedule list.
 */
public class ScheduleSelectCallback implements ResultCallback<String> {

	public final BreederScheduleSelectActivity activity;

	public ScheduleSelectCallback(BreederScheduleSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String code, String message) {
		activity.runOnUiThread(new ScheduleSelectErrorTask(this, message));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new ScheduleSelectLoadTask(this, result));
	}

}
