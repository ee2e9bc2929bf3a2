/*
 * Receives the detail-screen request result and moves it onto the activity's UI thread. A failure
 * toasts through DetailErrorRunnable, and the JSON of a success is applied by
 * DetailInfoResultRunnable.
 */
package app.pet.publish;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

import app.api.ResultCallback;

public class DetailRequestCallback implements ResultCallback<String> {

    public final PetPubDetailActivity activity;

    public DetailRequestCallback(PetPubDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String msg) {
        this.activity.runOnUiThread(new DetailErrorRunnable(this, msg));
    }

    @Override
    public void onSuccess(String json) {
        this.activity.runOnUiThread(new DetailInfoResultRunnable(this, json));
    }
}
