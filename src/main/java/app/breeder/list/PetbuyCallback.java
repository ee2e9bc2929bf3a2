/*
 * Routes a Petbuy list result back to a PetbuyListFragment. Success goes to a PetbuyResponseTask
 * and failure to a PetbuyErrorTask, each posted via runOnUiThread on the fragment's Activity.
 */
package app.breeder.list;

import android.app.Activity;

import app.api.ResultCallback;

public class PetbuyCallback implements ResultCallback<String> {

    public final PetbuyListFragment fragment;

    public PetbuyCallback(PetbuyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String msg) {
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new PetbuyErrorTask(this, msg));
    }

    @Override
    public void onSuccess(final String json) {
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new PetbuyResponseTask(this, json));
    }
}
