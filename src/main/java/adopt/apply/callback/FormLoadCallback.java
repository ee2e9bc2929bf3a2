/*
 * Receives the result of loading the saved adoption form and posts a success or failure task to
 * the form activity's UI thread.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptFormActivity;

public class FormLoadCallback implements ResultCallback<String> {

    public final AdoptFormActivity activity;

    public FormLoadCallback(
            final AdoptFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        // Only the message is forwarded to the failure task.
        activity.runOnUiThread(new FormLoadFailureTask(this, message));
    }

    @Override
    public void onSuccess(final String response) {
        activity.runOnUiThread(new FormLoadSuccessTask(this, response));
    }

}
