/*
 * Routes a pet-parent list result back to a PetParentListFragment. Success goes to a
 * PetParentResponseTask and failure to a PetParentErrorTask, each run through runOnUiThread on the
 * fragment's Activity.
 */
package app.breeder.list;

import android.app.Activity;

import app.api.ResultCallback;

public class PetParentCallback implements ResultCallback<String> {

    public final PetParentListFragment fragment;

    public PetParentCallback(PetParentListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String msg) {
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new PetParentErrorTask(this, msg));
    }

    @Override
    public void onSuccess(final String json) {
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new PetParentResponseTask(this, json));
    }
}
