/*
 * Toasts the failure message from MainInfoCallback and calls onRefreshComplete on the main
 * activity's scroll view, so the pull-to-refresh indicator stops.
 */
package app.pet.publish;

import app.util.UiUtil;

public class MainFailureNotice implements Runnable {
    public final MainInfoCallback owner;
    public final String message;
    public MainFailureNotice(MainInfoCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
