/*
 * Shows the failure message and ends the pull-to-refresh of the category detail screen, so the
 * spinner stops even though no data arrived.
 */
package app.service.booking;

import app.util.UiUtil;

public class CatInfoErrorTask implements Runnable {
    public final CatInfoCallback owner;
    public final String message;

    public CatInfoErrorTask(CatInfoCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
