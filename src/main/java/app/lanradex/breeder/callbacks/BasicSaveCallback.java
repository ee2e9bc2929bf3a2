/*
 * Receives the save result for the basic pet activity and posts success to BasicSaveTask and
 * failure to BasicSaveErrorTask with runOnUiThread, so both touch the views on the UI thread.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

public class BasicSaveCallback implements ResultCallback<String> {
    public final BreederPetBasicActivity activity;

    public BasicSaveCallback(BreederPetBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        this.activity.runOnUiThread(new BasicSaveErrorTask(this, message));
    }

    @Override
    public void onSuccess(String responseBody) {
        this.activity.runOnUiThread(new BasicSaveTask(this, responseBody));
    }
}
