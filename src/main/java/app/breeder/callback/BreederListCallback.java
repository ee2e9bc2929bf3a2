/*
 * Carries the breeder list request result onto BreederListActivity's UI thread. A failure becomes
 * a BreederListFailure with the message, and a success becomes a BreederListResponse with the raw
 * text.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederListActivity;

import app.api.ResultCallback;

public class BreederListCallback implements ResultCallback<String> {

    public final BreederListActivity activity;

    public BreederListCallback(BreederListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new BreederListFailure(this, message));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BreederListResponse(this, response));
    }
}
