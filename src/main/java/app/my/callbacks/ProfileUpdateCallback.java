/*
 * Takes the result of the profile update request and posts a task to the editor's UI thread: a
 * UserInfoErrorTask with the failure reason, or a UserInfoResponse that parses the reply.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileUpdateActivity;

import app.api.ResultCallback;

public class ProfileUpdateCallback implements ResultCallback<String> {

    public final ProfileUpdateActivity activity;

    public ProfileUpdateCallback(ProfileUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String url, String reason) {
        activity.runOnUiThread(new UserInfoErrorTask(this, reason));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new UserInfoResponse(this, body));
    }
}
