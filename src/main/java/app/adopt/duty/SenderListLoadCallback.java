/*
 * Moves the sender duty-list result onto the UI thread. Failures go to SenderListErrorTask with
 * the message only, dropping errCode. Successes go to SenderListRefreshTask with the raw JSON.
 */
package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListSenderActivity;

import app.api.ResultCallback;

public class SenderListLoadCallback implements ResultCallback<String> {
    public final AdoptDutyListSenderActivity activity;

    public SenderListLoadCallback(AdoptDutyListSenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errCode, String message) {
        activity.runOnUiThread(new SenderListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new SenderListRefreshTask(this, json));
    }
}
