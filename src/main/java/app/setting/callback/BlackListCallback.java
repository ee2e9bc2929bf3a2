/*
 * Routes the block-list load result onto the UI thread. The raw JSON string goes to the success
 * task, and a failure keeps only its message for a toast.
 */
package app.setting.callback;

import com.dravodor.mobile.activity.setting.UserBlackListActivity;

import app.api.ResultCallback;

public class BlackListCallback implements ResultCallback<String> {
    public final UserBlackListActivity activity;

    public BlackListCallback(UserBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String data) {
        activity.runOnUiThread(new BlackListLoadSuccessTask(this, data));
    }

    @Override
    public void onFailure(String code, String message) {
        activity.runOnUiThread(new BlackListLoadFailureTask(this, message));
    }
}
