/*
 * Shows the failure message and then completes the pull-to-refresh, so a failed load also ends the
 * refreshing state of refreshLayout.
 */
package app.breeder.callback;

import app.util.UiUtil;

public class BreederListFailure implements Runnable {

    public final BreederListCallback owner;
    public final String message;

    public BreederListFailure(BreederListCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshLayout.onRefreshComplete();
    }
}
