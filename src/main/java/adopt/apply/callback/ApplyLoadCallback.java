/*
 * Receives the result of loading the adoption application and passes it, as a success or failure
 * task, to the apply activity's UI thread, where the task can update views.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptApplyActivity;

public class ApplyLoadCallback implements ResultCallback<String> {

    public final AdoptApplyActivity activity;

    public ApplyLoadCallback(
            final AdoptApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        // The statusCode is not passed on; only the message reaches the toast.
        activity.runOnUiThread(new ApplyLoadFailureTask(this, message));
    }

    @Override
    public void onSuccess(final String message) {
        activity.runOnUiThread(new ApplyLoadSuccessTask(this, message));
    }

}
