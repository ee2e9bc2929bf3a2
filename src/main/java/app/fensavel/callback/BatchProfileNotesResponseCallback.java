/*
 * Receives the batch-profile notes request result and moves it onto the UI thread. A failure goes
 * to BatchProfileNotesErrorTask, and a success goes to BatchProfileNotesSuccessTask.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelBatchProfileActivity;

import app.api.ResultCallback;

public class BatchProfileNotesResponseCallback implements ResultCallback<String> {

    public final FensavelBatchProfileActivity activity;


    public BatchProfileNotesResponseCallback(FensavelBatchProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String statusCode, String errorMessage) {
        // statusCode is discarded; only the message is shown.
        activity.runOnUiThread(new BatchProfileNotesErrorTask(BatchProfileNotesResponseCallback.this, errorMessage));
    }

    @Override
    public void onSuccess(String responseString) {
        activity.runOnUiThread(new BatchProfileNotesSuccessTask(BatchProfileNotesResponseCallback.this, responseString));
    }

}
