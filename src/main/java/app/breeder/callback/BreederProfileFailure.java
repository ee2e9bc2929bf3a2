/*
 * Shows the failure message as a toast and then completes scrollView's pull-to-refresh, so that a
 * failed profile load also ends the refreshing state.
 */
package app.breeder.callback;

import app.util.UiUtil;

public class BreederProfileFailure implements Runnable {

    public final BreederProfileCallback owner;
    public final String message;

    public BreederProfileFailure(BreederProfileCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
