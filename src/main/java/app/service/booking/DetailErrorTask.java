/*
 * Shows the failure message of the service detail request and ends the pull-to-refresh state of
 * the detail screen.
 */
package app.service.booking;

import app.util.UiUtil;

public class DetailErrorTask implements Runnable {
    public final ServiceDetailCallback owner;
    public final String message;

    public DetailErrorTask(ServiceDetailCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
