/*
 * Shows the form request's failure message, then hides loading and ends the pull-to-refresh so the
 * scroll view can be pulled again.
 */
package app.adopt.sender.callback;

import app.util.UiUtil;

public class FormFailTask implements Runnable {

    public final FormCallback outer;
    public final String msg;

    public FormFailTask(FormCallback outer, String msg) {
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
