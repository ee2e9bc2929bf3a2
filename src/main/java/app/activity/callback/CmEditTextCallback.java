/*
 * Moves the result of the content-submit request onto CmEditTextActivity's UI thread, where both
 * tasks touch views. A failure runs CmEditTextFailTask with the message, and the raw response runs
 * CmEditTextSuccessTask.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.CmEditTextActivity;

import app.api.ResultCallback;

public class CmEditTextCallback implements ResultCallback<String> {
    public final CmEditTextActivity activity;

    public CmEditTextCallback(CmEditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new CmEditTextFailTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new CmEditTextSuccessTask(this, data));
    }
}
