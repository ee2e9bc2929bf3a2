/*
 * Carries the result of the web activity's submit request to its UI thread, where
 * WebSubmitSuccessTask and WebSubmitFailureTask act on the activity.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptWebActivity;

/**
 * Sends the web submit success or failure to the UI thread.
 */
public class WebSubmitCallback implements ResultCallback<String> {

    public final AdoptWebActivity activity;

    public WebSubmitCallback(
            final AdoptWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String response) {
        activity.runOnUiThread(new WebSubmitSuccessTask(this, response));
    }

    @Override
    public void onFailure(final String statusCode, final String message) {
        // Only the message is forwarded; statusCode is not used.
        activity.runOnUiThread(new WebSubmitFailureTask(this, message));
    }

}
