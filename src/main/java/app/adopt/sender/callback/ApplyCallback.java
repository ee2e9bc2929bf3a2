/*
 * Receives the result of the adoption apply request and hands it to the UI thread, where
 * ApplySuccessTask parses the server reply and ApplyFailTask shows the failure message.
 */
package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendApplyActivity;

import app.api.ResultCallback;

public class ApplyCallback implements ResultCallback<String> {

    public final AdoptSendApplyActivity activity;

    public ApplyCallback(AdoptSendApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String tag, String msg) {
        // Both outcomes are posted with runOnUiThread because the tasks show toasts and may close
        // the activity.
        activity.runOnUiThread(new ApplyFailTask(this, msg));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ApplySuccessTask(this, result));
    }

}
