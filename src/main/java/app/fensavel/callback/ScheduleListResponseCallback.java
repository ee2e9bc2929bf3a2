/*
 * Receives the schedule-list request result and moves it onto the UI thread. A failure goes to
 * ScheduleListErrorTask with the message, and a success goes to ScheduleListSuccessTask with the
 * raw response.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelScheduleListActivity;

import app.api.ResultCallback;

public class ScheduleListResponseCallback implements ResultCallback<String> {

    public final FensavelScheduleListActivity activity;


    public ScheduleListResponseCallback(FensavelScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String statusCode, String errorMessage) {
        // statusCode is dropped; only the message is shown.
        activity.runOnUiThread(new ScheduleListErrorTask(ScheduleListResponseCallback.this, errorMessage));
    }

    @Override
    public void onSuccess(String responseString) {
        activity.runOnUiThread(new ScheduleListSuccessTask(ScheduleListResponseCallback.this, responseString));
    }

}
