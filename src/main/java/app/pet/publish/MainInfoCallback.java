/*
 * Callback for the publish main screen's info request. It posts either a failure notice with the
 * message or a result runnable with the raw result onto the activity's UI thread.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubMainActivity;

/**
 * Receives the main-page info request result off the UI thread and hands each outcome to a
 * runnable on the UI thread.
 */
public class MainInfoCallback implements ResultCallback<String> {
    public final PetPubMainActivity activity;

    public MainInfoCallback(PetPubMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        // The error code is dropped; only the message reaches the user.
        this.activity.runOnUiThread(new MainFailureNotice(this, message));
    }

    @Override
    public void onSuccess(String result) {
        // The result is passed unparsed. MainInfoResultRunnable also receives this callback, which
        // gives it access to the activity.
        this.activity.runOnUiThread(new MainInfoResultRunnable(this, result));
    }
}
