/*
 * Takes the result of a request for the sender's pets and posts a task to the sender profile's UI
 * thread: a PetListErrorTask on failure, or a PetListResponse that appends the page on success.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileSenderActivity;

import app.api.ResultCallback;

public class SenderListCallback implements ResultCallback<String> {

    public final ProfileSenderActivity activity;

    public SenderListCallback(ProfileSenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        activity.runOnUiThread(new PetListErrorTask(this, reason));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new PetListResponse(this, body));
    }
}
