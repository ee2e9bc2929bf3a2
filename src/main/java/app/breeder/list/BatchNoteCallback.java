/*
 * Routes the outcome of a batch-note request back to a BreederNoteFragment. Success hands the JSON
 * to a BatchNoteResponseTask and failure hands the message to a BatchNoteErrorTask, each run
 * through runOnUiThread.
 */
package app.breeder.list;

import android.app.Activity;

import app.api.ResultCallback;

public class BatchNoteCallback implements ResultCallback<String> {

    public final BreederNoteFragment fragment;

    public BatchNoteCallback(BreederNoteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String msg) {
        // fragment.context must be an Activity, or this cast throws.
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new BatchNoteErrorTask(this, msg));
    }

    @Override
    public void onSuccess(final String json) {
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new BatchNoteResponseTask(this, json));
    }
}
