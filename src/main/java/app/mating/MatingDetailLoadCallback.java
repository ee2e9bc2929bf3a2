/*
 * Sends the outcome of the detail load to the UI thread. A success body goes to
 * MatingDetailLoadTask to be parsed and bound, and a failure message goes to
 * MatingDetailErrorTask.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import app.api.ResultCallback;

/**
 * Posts the detail load result or error to the UI thread.
 */
public class MatingDetailLoadCallback implements ResultCallback<String> {

    public final MatingDetailActivity activity;

    public MatingDetailLoadCallback(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // errorCode is not passed on; only the message reaches the task.
        activity.runOnUiThread(new MatingDetailErrorTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new MatingDetailLoadTask(this, response));
    }
}
