/*
 * Shows the message from a failed request for the user's own list as a toast, and ends the scroll
 * view's pull-to-refresh.
 */
package app.mating;

import app.util.UiUtil;

public class MatingUserErrorTask implements Runnable {

    public final MatingUserRequestCallback parent;
    public final String message;

    public MatingUserErrorTask(MatingUserRequestCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(parent.activity.context, message);
        parent.activity.scrollView.onRefreshComplete();
    }
}
