/*
 * Shows a failed identify-info reload as a toast and calls scrollView.onRefreshComplete, so the
 * pull-to-refresh view leaves its refreshing state.
 */
package app.pet.publish;

import app.util.UiUtil;

public class IdentifyErrorRunnable implements Runnable {

    public final IdentifyRequestCallback owner;
    public final String msg;

    public IdentifyErrorRunnable(IdentifyRequestCallback owner, String msg) {
        this.owner = owner;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.activity.context, this.msg);
        this.owner.activity.scrollView.onRefreshComplete();
    }
}
