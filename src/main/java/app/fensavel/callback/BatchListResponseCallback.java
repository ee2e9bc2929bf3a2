/*
 * Receives the batch-list request result and moves it onto the UI thread. A failure goes to
 * BatchListErrorTask with the error message, and a success goes to BatchListSuccessTask with the
 * raw response.
 */
package app.fensavel.callback;

import com.dravodor.mobile.activity.fensavel.FensavelBatchListActivity;

import app.api.ResultCallback;

public class BatchListResponseCallback implements ResultCallback<String> {

    public final FensavelBatchListActivity activity;


    public BatchListResponseCallback(FensavelBatchListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String statusCode, String errorMessage) {
        // statusCode is dropped; only errorMessage reaches the toast.
        activity.runOnUiThread(new BatchListErrorTask(BatchListResponseCallback.this, errorMessage));
    }

    @Override
    public void onSuccess(String responseString) {
        activity.runOnUiThread(new BatchListSuccessTask(BatchListResponseCallback.this, responseString));
    }

}
