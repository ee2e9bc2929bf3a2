/*
 * Passes the result of the blacklist-add request to the profile screen. Both outcomes are wrapped
 * in tasks and posted to the UI thread. The success task gets the raw reply, and the failure task
 * gets only the second string.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ProfileActivity;

import app.api.ResultCallback;

/**
 * Receives the blacklist-add reply; a failure shows its message in a toast.
 */
public class BlacklistAddCallback implements ResultCallback<String> {
    public final ProfileActivity activity;

    public BlacklistAddCallback(ProfileActivity profileActivity) {
        this.activity = profileActivity;
    }

    @Override
    public void onFailure(String str, String str2) {
        this.activity.runOnUiThread(new BlacklistAddErrorTask(this, str2));
    }

    @Override
    public void onSuccess(String str) {
        this.activity.runOnUiThread(new BlacklistAddTask(this, str));
    }
}
