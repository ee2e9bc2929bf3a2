/*
 * Receives the upload token request result for one form photo, identified by filePath, and posts
 * either the upload task or a failure task to the form activity's UI thread.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptFormActivity;

public class FormImageCallback implements ResultCallback<String> {

    public final AdoptFormActivity activity;
    public final String filePath;

    public FormImageCallback(
            final AdoptFormActivity activity,
            final String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        // On failure no upload starts; only the message is forwarded.
        activity.runOnUiThread(new FormImageFailureTask(this, message));
    }

    @Override
    public void onSuccess(final String token) {
        // On success the upload token becomes the task's token argument.
        activity.runOnUiThread(new FormImageUploadTask(this, token));
    }

}
