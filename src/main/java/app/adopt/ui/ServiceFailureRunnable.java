/*
 * Runs on the UI thread after a failed ServiceListCallback request. It shows the message as a
 * toast and ends the refresh state so the pull indicator stops.
 */
package app.adopt.ui;

import app.util.UiUtil;

public class ServiceFailureRunnable implements Runnable {
    public final ServiceListCallback owner;
    public final String errorMsg;

    public ServiceFailureRunnable(ServiceListCallback owner, String errorMsg) {
        this.owner = owner;
        this.errorMsg = errorMsg;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.owner.fragment.context, this.errorMsg);
        this.owner.fragment.refreshLayout.onRefreshComplete();
    }
}
