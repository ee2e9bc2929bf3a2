/*
 * Receives the result of a request made from the checkout success screen and posts its handling to
 * the UI thread. Success JSON goes to UserInfoRunnable and failure messages go to
 * CheckoutErrorRunnable.
 */
package app.activity.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.common.CheckoutSuccActivity;

public class CheckoutResponseCallback implements ResultCallback<String> {

    /**
     * Package-visible so both runnables can reach the activity's context and its loading methods.
     */
    final CheckoutSuccActivity activity;

    public CheckoutResponseCallback(CheckoutSuccActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new UserInfoRunnable(this, json));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new CheckoutErrorRunnable(this, message));
    }
}
