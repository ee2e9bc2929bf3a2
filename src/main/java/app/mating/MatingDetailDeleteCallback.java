/*
 * Carries the delete request's result back to the detail screen. Each outcome is wrapped in a
 * Runnable that holds this callback, and it is posted with runOnUiThread because the task touches
 * views.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.api.ResultCallback;

/**
 * Success is parsed on the UI thread; a failed request shows its message.
 */
public class MatingDetailDeleteCallback implements ResultCallback<String> {

    public final MatingDetailActivity activity;

    public MatingDetailDeleteCallback(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // MatingDetailDeleteTask reaches the activity through this callback's activity field.
        activity.runOnUiThread(new MatingDetailDeleteTask(this, response));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // Only the message is passed on; errorCode is dropped.
        activity.runOnUiThread(new MatingDetailDeleteErrorTask(this, errorMessage));
    }
}
