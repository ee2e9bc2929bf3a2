/*
 * Moves the outcome of the user-level request onto the UI thread. A failure message goes to
 * UserLevelFailure and a response body to UserLevelResponse, which reach UserLevelDesActivity
 * through this callback.
 */
package app.member;

import com.dravodor.mobile.activity.member.UserLevelDesActivity;

import app.api.ResultCallback;

public class UserLevelCallback implements ResultCallback<String> {

    public final UserLevelDesActivity activity;

    public UserLevelCallback(UserLevelDesActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(String ecode, String emsg) {
        activity.runOnUiThread(new UserLevelFailure(this, emsg));
    }

    @Override
    public void onSuccess(String body) {
        activity.runOnUiThread(new UserLevelResponse(this, body));
    }
}
