/*
 * Carries the report request's result back to the detail screen. Each outcome is wrapped in a
 * Runnable that holds this callback, and it is posted with runOnUiThread because both outcomes
 * show a toast.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.api.ResultCallback;

/**
 * Success is parsed on the UI thread; a failure shows its message.
 */
public class MatingDetailReportCallback implements ResultCallback<String> {

    public final MatingDetailActivity activity;

    public MatingDetailReportCallback(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // MatingDetailReportTask reaches the activity through this callback's activity field.
        activity.runOnUiThread(new MatingDetailReportTask(this, response));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // Only the message is passed on; errorCode is dropped.
        activity.runOnUiThread(new MatingDetailReportErrorTask(this, errorMessage));
    }
}
