/*
 * Shows the failure message and ends the pull-to-refresh so the bargain list can be pulled again
 * after a failed load.
 */
package app.mall.callback;

import app.util.UiUtil;

public class BargainListErrorTask implements Runnable {

    public final BargainListCallback callback;
    public final String message;

    public BargainListErrorTask(BargainListCallback cb, String msg) {
        callback = cb;
        message = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
