/*
 * Moves the duty-submit result onto the UI thread. Success passes the raw JSON to
 * DutySubmitResultTask, and failure passes only the message, not errCode, to DutySubmitErrorTask.
 */
package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivity;

import app.api.ResultCallback;

public class DutySubmitCallback implements ResultCallback<String> {
    public final AdoptDutyCreateActivity activity;

    public DutySubmitCallback(AdoptDutyCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new DutySubmitResultTask(this, result));
    }

    @Override
    public void onFailure(String errCode, String message) {
        activity.runOnUiThread(new DutySubmitErrorTask(this, message));
    }
}
