/*
 * Moves the product list result onto BreederProductListActivity's UI thread. A failure becomes a
 * BreederProductListFailure with the message, and a success becomes a BreederProductListResponse
 * with the raw response text.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederProductListActivity;

import app.api.ResultCallback;

public class BreederProductListCallback implements ResultCallback<String> {

    public final BreederProductListActivity activity;

    public BreederProductListCallback(BreederProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new BreederProductListFailure(this, message));
    }

    @Override
    public void onSuccess(String response) {
        activity.runOnUiThread(new BreederProductListResponse(this, response));
    }
}
