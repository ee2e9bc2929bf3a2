/*
 * Sends the outcome of the user's list request to the UI thread. A failure message goes to
 * MatingUserErrorTask, and a success body goes to MatingUserParseTask to be parsed and appended.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingUserActivity;

import app.api.ResultCallback;

public class MatingUserRequestCallback implements ResultCallback<String> {

    public final MatingUserActivity activity;

    public MatingUserRequestCallback(MatingUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // errorCode is dropped; only the message reaches the task.
        activity.runOnUiThread(new MatingUserErrorTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new MatingUserParseTask(this, response));
    }
}
