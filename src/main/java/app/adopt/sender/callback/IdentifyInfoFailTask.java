/*
 * Toasts the identity-info failure message, hides loading and ends the pull-to-refresh, the same
 * cleanup the success path runs.
 */
package app.adopt.sender.callback;

import app.util.UiUtil;

public class IdentifyInfoFailTask implements Runnable {

    public final IdentifyInfoCallback outer;
    public final String msg;

    public IdentifyInfoFailTask(IdentifyInfoCallback outer, String msg) {
        this.outer = outer;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity.context, msg);
        outer.activity.hideLoading();
        outer.activity.refreshScroll.onRefreshComplete();
    }

}
