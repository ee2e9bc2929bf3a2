/*
 * Sends the index list request's outcome to the UI thread. A failure message goes to
 * MatingIndexErrorTask, and a success body goes to MatingIndexParseTask to be parsed and appended.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingIndexActivity;

import app.api.ResultCallback;

public class MatingIndexRequestCallback implements ResultCallback<String> {

    public final MatingIndexActivity activity;

    public MatingIndexRequestCallback(MatingIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // errorCode is dropped; only the message reaches the task.
        activity.runOnUiThread(new MatingIndexErrorTask(this, errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new MatingIndexParseTask(this, response));
    }
}
