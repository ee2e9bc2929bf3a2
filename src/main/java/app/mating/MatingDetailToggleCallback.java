/*
 * Carries the open/close toggle request's result back to the detail screen. Each outcome is
 * wrapped in a Runnable that holds this callback, and it is posted with runOnUiThread because the
 * task changes views.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.api.ResultCallback;

/**
 * Success is parsed on the UI thread; a failure shows its message.
 */
public class MatingDetailToggleCallback implements ResultCallback<String> {

    public final MatingDetailActivity activity;

    public MatingDetailToggleCallback(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // MatingDetailToggleTask reaches the activity and its mating through this callback's
        // activity field.
        activity.runOnUiThread(new MatingDetailToggleTask(this, response));
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // Only the message is passed on; errorCode is dropped.
        activity.runOnUiThread(new MatingDetailToggleErrorTask(this, errorMessage));
    }
}
