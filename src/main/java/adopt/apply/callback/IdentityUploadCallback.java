/*
 * Receives the upload token request result for the identity image. It posts either the upload
 * task, carrying this key, or a failure task to the privacy activity's UI thread.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptPrivacyActivity;

public class IdentityUploadCallback implements ResultCallback<String> {

    public final AdoptPrivacyActivity activity;
    public final String key;

    public IdentityUploadCallback(
            final AdoptPrivacyActivity activity,
            final String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        // On failure no upload starts, and only the message is forwarded.
        activity.runOnUiThread(new IdentityUploadFailureTask(this, message));
    }

    @Override
    public void onSuccess(final String token) {
        // The upload token is passed on as the upload task's token argument.
        activity.runOnUiThread(new IdentityUploadTask(this, token));
    }

}
