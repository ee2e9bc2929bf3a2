/*
 * Receives the pet-info load result for the basic pet activity and posts each outcome with
 * runOnUiThread, so the view update in BasicLoadTask and the toast in BasicErrorToastTask run on
 * the UI thread.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

public class BasicLoadCallback implements ResultCallback<String> {
    public final BreederPetBasicActivity activity;

    public BasicLoadCallback(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        this.activity.runOnUiThread(new BasicErrorToastTask(this, message));
    }

    @Override
    public void onSuccess(String responseBody) {
        this.activity.runOnUiThread(new BasicLoadTask(this, responseBody));
    }
}
