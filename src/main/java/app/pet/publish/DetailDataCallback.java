/*
 * Hands the outcome of the detail-list load to PetPubDetailActivity's UI thread: a failure goes to
 * DetailErrorTask, which toasts and hides loading, and a body goes to DetailListTask, which
 * rebuilds the node list.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

public class DetailDataCallback implements ResultCallback<String> {
    public final PetPubDetailActivity activity;

    public DetailDataCallback(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new DetailErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new DetailListTask(this, result));
    }
}
