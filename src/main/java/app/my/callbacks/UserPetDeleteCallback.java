/*
 * Receives the reply to a pet delete request and posts a success or failure task to the pet list's
 * UI thread.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.UserPetListActivity;

import app.api.ResultCallback;

public class UserPetDeleteCallback implements ResultCallback<String> {
    public final UserPetListActivity activity;

    public UserPetDeleteCallback(UserPetListActivity userPetListActivity) {
        this.activity = userPetListActivity;
    }

    @Override
    public void onFailure(String str, String str2) {
        this.activity.runOnUiThread(new UserPetDeleteErrorTask(this, str2));
    }

    @Override
    public void onSuccess(String str) {
        this.activity.runOnUiThread(new UserPetDeleteTask(this, str));
    }
}
