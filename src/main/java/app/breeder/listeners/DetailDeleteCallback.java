/*
 * Neither outcome touches the activity directly: the reply body or error text is wrapped in
 * DeleteSuccessTask or DeleteFailureTask and runs later on the main thread.
 */
package app.breeder.listeners;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.breeder.info.BreederDetailListActivity;

/**
 * Sends delete results to the UI thread so the list and progress view are updated there.
 */
public class DetailDeleteCallback implements ResultCallback<String> {
    public final BreederDetailListActivity activity;

    public DetailDeleteCallback(BreederDetailListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String message, String errorDescription){
        // errorDescription is shown rather than message.
        activity.runOnUiThread(new DeleteFailureTask(this, errorDescription));
    }

    @Override
    public void onSuccess(String content){
        // content is passed on as received; it is not parsed here.
        activity.runOnUiThread(new DeleteSuccessTask(this, content));
    }
}
