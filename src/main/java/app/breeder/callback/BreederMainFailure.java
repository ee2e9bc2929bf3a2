/*
 * Shows the failure message as a toast and then completes refreshLayout's pull-to-refresh, so that
 * a failed reload also ends the refreshing state.
 */
package app.breeder.callback;

import app.util.UiUtil;

public class BreederMainFailure implements Runnable {

    public final BreederMainCallback owner;
    public final String message;

    public BreederMainFailure(BreederMainCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshLayout.onRefreshComplete();
    }
}
