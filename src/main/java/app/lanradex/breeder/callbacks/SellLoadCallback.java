/*
 * Receives the sell-info load result and posts success to SellInfoLoadTask and failure to
 * SellErrorToastTask with runOnUiThread, so both update the screen on the UI thread.
 */
package app.lanradex.breeder.callbacks;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.lanradex.breeder.BreederLanraDexActivity;

public class SellLoadCallback implements ResultCallback<String> {
    public final BreederLanraDexActivity activity;

    public SellLoadCallback(BreederLanraDexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String error, String message) {
        this.activity.runOnUiThread(new SellErrorToastTask(this, message));
    }

    @Override
    public void onSuccess(String responseBody) {
        this.activity.runOnUiThread(new SellInfoLoadTask(this, responseBody));
    }
}
