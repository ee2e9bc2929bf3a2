/*
 * Sends the edit screen's request outcome to the UI thread. An error goes to
 * MatingEditToastRunnable as a plain toast, and a success body goes to MatingSubmitResponse.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.api.ResultCallback;

public class MatingEditRequestCallback implements ResultCallback<String> {

    public final MatingEditActivity activity;

    public MatingEditRequestCallback(MatingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        // errorCode is dropped; only the message is shown.
        activity.runOnUiThread(new MatingEditToastRunnable(this, errorMessage));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new MatingSubmitResponse(this, response));
    }
}
