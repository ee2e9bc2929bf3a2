/*
 * Hands the outcome of a detail-node request to PetPubDetailActivity's UI thread: failures go to
 * DetailNodeErrorTask, and success bodies go to DetailNodeListTask, which replaces the node list
 * from detail_list.
 */
package app.pet.publish;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

public class DetailNodeCallback implements ResultCallback<String> {
    public final PetPubDetailActivity activity;

    public DetailNodeCallback(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new DetailNodeErrorTask(this, message));
    }

    @Override
    public void onSuccess(String result) {
        activity.runOnUiThread(new DetailNodeListTask(this, result));
    }
}
