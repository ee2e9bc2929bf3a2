/*
 * After a user search fails, shows the message as a toast on the UI thread and stops the
 * refreshScrollView spinner.
 */
package app.activity.callback;

import app.util.UiUtil;

public class UserSearchFailTask implements Runnable {
    public final UserSearchCallback owner;
    public final String message;

    public UserSearchFailTask(UserSearchCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
