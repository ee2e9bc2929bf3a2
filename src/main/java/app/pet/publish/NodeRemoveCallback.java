/*
 * Handles the reply to removing an identify node and keeps the list index to drop. A failure posts
 * NodeRemoveErrorRunnable and a success posts NodeRemoveResultRunnable, both on the UI thread.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import app.api.ResultCallback;

public class NodeRemoveCallback implements ResultCallback<String> {

    public final PetPubIdentifyActivity activity;
    /**
     * index is a position in the activity's nodeFiles, taken when the removal was requested.
     */
    public final int index;

    public NodeRemoveCallback(PetPubIdentifyActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new NodeRemoveErrorRunnable(this, msg));
    }

    @Override
    public void onSuccess(String json) {
        this.activity.runOnUiThread(new NodeRemoveResultRunnable(this, json));
    }
}
