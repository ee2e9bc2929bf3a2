/*
 * Callback for the main screen's verify request. Failures post a fail task with the message, and
 * successes a success task with the raw result, both through runOnUiThread.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;

/**
 * Passes the request outcome to UI-thread tasks that update status or report the failure.
 */
public class MainVerifyCallback implements ResultCallback<String> {
    public final PetPubMainActivity activity;

    public MainVerifyCallback(PetPubMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        // errorCode is dropped; only the message is handed on.
        this.activity.runOnUiThread(new MainFailTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        this.activity.runOnUiThread(new MainSuccessTask(this, result));
    }
}
