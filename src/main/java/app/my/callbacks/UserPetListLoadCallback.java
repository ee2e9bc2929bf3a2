package app.my.callbacks;

import com.dravodor.mobile.activity.my.UserPetListActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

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
        // The failure path shows the message and stops the refresh indicator, so it does not spin
        // forever.
        UiUtil.showToast(this.activity.context, str2);
        this.activity.pullToRefresh.onRefreshComplete();
    }

    @Override
    public void onSuccess(String str) {
        // Success parsing is done on the UI thread.
        this.activity.runOnUiThread(new UserPetListLoadTask(this, str));
    }
}
