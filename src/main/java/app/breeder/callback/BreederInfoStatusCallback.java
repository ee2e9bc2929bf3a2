/*
 * Moves the result of a status request onto the UI thread. Only the message is passed to
 * BreederInfoStatusFailure, and the raw response is passed to BreederInfoStatusResponse.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederInfoMainActivity;

import app.api.ResultCallback;

public class BreederInfoStatusCallback implements ResultCallback<String> {

    public final BreederInfoMainActivity activity;

    public BreederInfoStatusCallback(BreederInfoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new BreederInfoStatusFailure(this, message));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BreederInfoStatusResponse(this, response));
    }
}
