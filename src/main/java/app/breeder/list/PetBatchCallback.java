/*
 * Routes the outcome of a batch-list request back to a PetBatchListFragment. Success goes to a
 * PetBatchResponseTask and failure to a PetBatchErrorTask, each posted with runOnUiThread so views
 * change on the UI thread.
 */
package app.breeder.list;

import android.app.Activity;

import app.api.ResultCallback;

public class PetBatchCallback implements ResultCallback<String> {

    public final PetBatchListFragment fragment;

    public PetBatchCallback(PetBatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String msg) {
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new PetBatchErrorTask(this, msg));
    }

    @Override
    public void onSuccess(final String json) {
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new PetBatchResponseTask(this, json));
    }
}
