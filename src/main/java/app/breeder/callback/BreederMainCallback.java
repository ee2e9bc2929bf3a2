/*
 * Moves the result of the basic info request onto BreederMainActivity's UI thread. A failure
 * becomes a BreederMainFailure holding the message, and a success becomes a BreederMainResponse
 * holding the raw text.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederMainActivity;

import app.api.ResultCallback;

public class BreederMainCallback implements ResultCallback<String> {

    public final BreederMainActivity activity;

    public BreederMainCallback(BreederMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new BreederMainFailure(this, message));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BreederMainResponse(this, response));
    }
}
