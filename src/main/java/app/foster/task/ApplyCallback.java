/*
 * Receives the result of a foster apply request and passes it to the main thread: ApplySubmitTask
 * parses a success body, and ApplyErrorTask shows a failure message.
 */
package app.foster.task;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.service.foster.FosterApRoomActivity;

public class ApplyCallback implements ResultCallback<String> {
    public final FosterApRoomActivity activity;

    public ApplyCallback(FosterApRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new ApplySubmitTask(this, result));
    }

    @Override
    public void onFailure(String code, String message) {
        // The error code is dropped, so only the message reaches the toast.
        activity.runOnUiThread(new ApplyErrorTask(this, message));
    }
}
