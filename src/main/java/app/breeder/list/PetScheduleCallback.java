/*
 * Routes a schedule-list result back to a PetScheduleListFragment. Success goes to a
 * PetScheduleResponseTask and failure to a PetScheduleErrorTask, each posted via runOnUiThread on
 * the fragment's context, which must be an Activity.
 */
package app.breeder.list;

import android.app.Activity;

import app.api.ResultCallback;

public class PetScheduleCallback implements ResultCallback<String> {

    public final PetScheduleListFragment fragment;

    public PetScheduleCallback(PetScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(String errorCode, String msg) {
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new PetScheduleErrorTask(this, msg));
    }

    @Override
    public void onSuccess(final String json) {
        Activity activity = (Activity) fragment.context;
        activity.runOnUiThread(new PetScheduleResponseTask(this, json));
    }
}
