/*
 * Moves the breeder profile result onto BreederProfileOldActivity's UI thread. A failure becomes a
 * BreederProfileFailure carrying the message, and a success becomes a BreederProfileSuccess
 * carrying the raw text.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;

import app.api.ResultCallback;

public class BreederProfileCallback implements ResultCallback<String> {

    public final BreederProfileOldActivity activity;

    public BreederProfileCallback(BreederProfileOldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new BreederProfileFailure(this, message));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BreederProfileSuccess(this, response));
    }
}
