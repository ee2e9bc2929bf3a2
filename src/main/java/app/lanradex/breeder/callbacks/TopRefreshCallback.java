/*
 * Result callback for the pet list's top-refresh request. Both outcomes are posted to the UI
 * thread through the activity's context: a failure posts ShowMessageTask with the message, and a
 * success posts TopRefreshResultTask with the response body.
 */
package app.lanradex.breeder.callbacks;

import android.app.Activity;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetListActivity;

/**
 * Hands the top-refresh results to the UI thread; the context must be an Activity, or the cast
 * fails.
 */
public class TopRefreshCallback implements ResultCallback<String> {
    public final BreederPetListActivity activity;

    public TopRefreshCallback(BreederPetListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        ((Activity) this.activity.context).runOnUiThread(
                new ShowMessageTask(this, message));
    }

    @Override
    public void onSuccess(String responseBody) {
        ((Activity) this.activity.context).runOnUiThread(
                new TopRefreshResultTask(this, responseBody));
    }
}
