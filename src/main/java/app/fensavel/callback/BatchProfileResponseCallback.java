/*
 * Receives the batch-profile request result and moves it onto the UI thread. A failure goes to
 * BatchProfileErrorTask with the message, and a success goes to BatchProfileSuccessTask with the
 * raw response.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;

import app.api.ResultCallback;

public class BatchProfileResponseCallback implements ResultCallback<String> {

    public final FensavelBatchProfileActivity activity;


    public BatchProfileResponseCallback(FensavelBatchProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String statusCode, String errorMessage) {
        // statusCode is not passed on.
        activity.runOnUiThread(new BatchProfileErrorTask(BatchProfileResponseCallback.this, errorMessage));
    }

    @Override
    public void onSuccess(String responseString) {
        activity.runOnUiThread(new BatchProfileSuccessTask(BatchProfileResponseCallback.this, responseString));
    }

}
