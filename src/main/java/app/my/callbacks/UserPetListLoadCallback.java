package app.my.callbacks;

import com.dravodor.mobile.activity.my.UserPetListActivity;

import app.api.ResultCallback;

/**
 * Callback for loading the pet list.
 */
public class UserPetListLoadCallback implements ResultCallback<String> {
    public final UserPetListActivity activity;

    public UserPetListLoadCallback(UserPetListActivity userPetListActivity) {
        this.activity = userPetListActivity;
    }

    @Override
    public void onFailure(String str, String str2) {
        // The failure path shows the message and stops the refresh indicator on the UI thread.
        this.activity.runOnUiThread(new UserPetListLoadErrorTask(this, str2));
    }

    @Override
    public void onSuccess(String str) {
        // Success parsing is done on the UI thread.
        this.activity.runOnUiThread(new UserPetListLoadTask(this, str));
    }
}
