/*
 * Runs on the UI thread after a failed shop-detail request: it shows the failure message as a
 * toast, then ends the pull-to-refresh animation on the activity's scroll wrapper.
 */
package app.shop.callback;

import app.util.UiUtil;

public class ShopDetailErrorTask implements Runnable {
    public final ShopDetailCallback callback;
    public final String message;

    public ShopDetailErrorTask(ShopDetailCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.activity.context, this.message);
        this.callback.activity.scrollWrap.onRefreshComplete();
    }
}
