/*
 * Moves the duty-list request result onto the UI thread. Failures go to DutyListErrorTask with the
 * message only, dropping errCode. Successes go to DutyListRefreshTask with the raw JSON.
 */
package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListAdopterActivity;

import app.api.ResultCallback;

public class DutyListLoadCallback implements ResultCallback<String> {
    public final AdoptDutyListAdopterActivity activity;

    public DutyListLoadCallback(AdoptDutyListAdopterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errCode, String message) {
        activity.runOnUiThread(new DutyListErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        activity.runOnUiThread(new DutyListRefreshTask(this, json));
    }
}
