/*
 * Routes the pet-detail request result to the UI thread: a failure goes to DetailErrorTask and the
 * JSON body goes to DetailParseTask.
 */
package app.pet.actions;

import com.dravodor.mobile.activity.dravodor.PetDetailActivity;

import app.api.ResultCallback;

public class DetailRequestCallback implements ResultCallback<String> {

    public final PetDetailActivity activity;

    public DetailRequestCallback(PetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String code, String message) {
        // The server code is not forwarded; only the message is shown.
        activity.runOnUiThread(new DetailErrorTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new DetailParseTask(this, data));
    }
}
