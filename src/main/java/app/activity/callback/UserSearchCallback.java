/*
 * Moves the result of the user-search request onto UserSearchActivity's UI thread. A failure runs
 * UserSearchFailTask with the message, and the raw response runs UserSearchResultTask. The
 * errorCode is not passed on.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.UserSearchActivity;

import app.api.ResultCallback;

public class UserSearchCallback implements ResultCallback<String> {
    public final UserSearchActivity activity;

    public UserSearchCallback(UserSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(String errorCode, String message) {
        activity.runOnUiThread(new UserSearchFailTask(this, message));
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new UserSearchResultTask(this, data));
    }
}
