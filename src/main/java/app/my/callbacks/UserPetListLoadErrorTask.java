package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows a pet list load error on the UI thread and stops the refresh indicator, so it does not spin
 * forever.
 */
public class UserPetListLoadErrorTask implements Runnable {
    public final UserPetListLoadCallback owner;
    public final String message;

    public UserPetListLoadErrorTask(UserPetListLoadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.pullToRefresh.onRefreshComplete();
    }
}
