/*
 * Handles the reply to adding an identify node by posting a runnable to the activity's UI thread.
 * A failure goes to NodeAddErrorRunnable, which toasts and hides loading, and a success goes to
 * NodeAddResultRunnable, which appends the node.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import app.api.ResultCallback;

public class NodeAddCallback implements ResultCallback<String> {

    public final PetPubIdentifyActivity activity;

    public NodeAddCallback(PetPubIdentifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new NodeAddErrorRunnable(this, msg));
    }

    @Override
    public void onSuccess(String json) {
        this.activity.runOnUiThread(new NodeAddResultRunnable(this, json));
    }
}
