/*
 * Receives the String result of the mating info request and re-posts it onto the activity's UI
 * thread. Failures go to MatingErrorNotice and replies go to MatingInfoResponse, and each is given
 * this callback so it can reach the activity.
 */
package app.mating;

import com.dravodor.mobile.activity.service.mating.MatingEditActivity;

import app.api.ResultCallback;

public class MatingInfoCallback implements ResultCallback<String> {

    public final MatingEditActivity activity;

    public MatingInfoCallback(MatingEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        this.activity.runOnUiThread(new MatingErrorNotice(this, message));
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new MatingInfoResponse(this, result));
    }

}
