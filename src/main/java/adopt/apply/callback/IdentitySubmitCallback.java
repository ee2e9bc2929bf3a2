/*
 * Receives the identity information submit result and posts a success or failure task to the
 * privacy activity's UI thread.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptPrivacyActivity;

public class IdentitySubmitCallback implements ResultCallback<String> {

    public final AdoptPrivacyActivity activity;

    public IdentitySubmitCallback(
            final AdoptPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        // Only the message reaches the failure task; statusCode is dropped.
        activity.runOnUiThread(new IdentitySubmitFailureTask(this, message));
    }

    @Override
    public void onSuccess(final String message) {
        activity.runOnUiThread(new IdentitySubmitSuccessTask(this, message));
    }

}
