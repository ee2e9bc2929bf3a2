/*
 * Receives the sell submit result and posts success to SellSubmitResultTask and failure to
 * SellSubmitErrorTask with runOnUiThread, so both run on the UI thread.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederLanraDexActivity;

public class SellSubmitCallback implements ResultCallback<String> {
    public final BreederLanraDexActivity activity;

    public SellSubmitCallback(BreederLanraDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        this.activity.runOnUiThread(new SellSubmitErrorTask(this, message));
    }

    @Override
    public void onSuccess(String responseBody) {
        this.activity.runOnUiThread(new SellSubmitResultTask(this, responseBody));
    }
}
