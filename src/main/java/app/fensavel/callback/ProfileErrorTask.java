/*
 * Runs on the UI thread after a failed profile request: it toasts the error message and ends the
 * pull-to-refresh.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class ProfileErrorTask implements Runnable {

    public final ProfileResponseCallback owner;
    public final String message;


    public ProfileErrorTask(ProfileResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
