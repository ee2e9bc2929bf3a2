/*
 * Receives the result of submitting the adoption application and posts a success or failure task
 * to the apply activity's UI thread.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptApplyActivity;

public class ApplySubmitCallback implements ResultCallback<String> {

    public final AdoptApplyActivity activity;

    public ApplySubmitCallback(
            final AdoptApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        // Only the message is forwarded; statusCode is dropped.
        activity.runOnUiThread(new ApplySubmitFailureTask(this, message));
    }

    @Override
    public void onSuccess(final String message) {
        activity.runOnUiThread(new ApplySubmitSuccessTask(this, message));
    }

}
