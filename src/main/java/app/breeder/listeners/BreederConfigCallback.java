/*
 * Receives the result of a breeder config request and passes both outcomes to the activity's
 * runOnUiThread, so the runnables that handle them touch the activity on the UI thread; on failure
 * only errorDescription is passed on and message is dropped.
 */
package app.breeder.listeners;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.info.BreederConfigActivity;

public class BreederConfigCallback implements ResultCallback<String> {
    public final BreederConfigActivity activity;

    public BreederConfigCallback(BreederConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message, String errorDescription){
        activity.runOnUiThread(new ConfigListFailureRunnable(this, errorDescription));
    }

    @Override
    public void onSuccess(String content){
        activity.runOnUiThread(new ConfigListResponseRunnable(this, content));
    }
}
