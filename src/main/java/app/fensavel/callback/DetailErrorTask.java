/*
 * Runs on the UI thread after a failed detail request: it toasts the error message and ends the
 * pull-to-refresh.
 */
package app.fensavel.callback;

import app.util.UiUtil;

public class DetailErrorTask implements Runnable {

    public final DetailResponseCallback owner;

    public final String message;


    public DetailErrorTask(DetailResponseCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {

        UiUtil.showToast(owner.activity.context, message);
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
