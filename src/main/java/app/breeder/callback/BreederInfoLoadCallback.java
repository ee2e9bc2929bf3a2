/*
 * Moves the result of the breeder info load onto the activity's UI thread. A failure becomes a
 * BreederInfoLoadFailure carrying only the message, and a success becomes a
 * BreederInfoLoadResponse carrying the raw text.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederInfoMainActivity;

import app.api.ResultCallback;

public class BreederInfoLoadCallback implements ResultCallback<String> {

    public final BreederInfoMainActivity activity;

    public BreederInfoLoadCallback(BreederInfoMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new BreederInfoLoadFailure(this, message));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BreederInfoLoadResponse(this, response));
    }
}
