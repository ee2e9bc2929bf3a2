/*
 * Toasts the pin-to-top failure message and hides the square's loading indicator; the
 * pull-to-refresh state is not touched here.
 */
package app.adopt.sender.callback;

import app.util.UiUtil;

public class TopRefreshFailTask implements Runnable {

    public final TopRefreshCallback outer;
    public final String msg;

    public TopRefreshFailTask(TopRefreshCallback outer, String msg) {
        this.outer = outer;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(outer.activity._context, msg);
        outer.activity.hideLoading();
    }

}
