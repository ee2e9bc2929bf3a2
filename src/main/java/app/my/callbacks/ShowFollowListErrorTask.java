/*
 * Shows a follow-list request failure as a toast and ends the list's pull-to-refresh state, so its
 * loading indicator stops.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class ShowFollowListErrorTask implements Runnable {

    public final FollowListCallback owner;
    public final String message;

    public ShowFollowListErrorTask(FollowListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
