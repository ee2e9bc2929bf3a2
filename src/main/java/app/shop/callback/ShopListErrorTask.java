/*
 * Shows a shop list load failure as a toast, then completes the list view's pull refresh so its
 * indicator stops.
 */
package app.shop.callback;

import app.util.UiUtil;

public class ShopListErrorTask implements Runnable {
    public final ShopListCallback callback;
    public final String message;

    public ShopListErrorTask(ShopListCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(this.callback.activity.context, this.message);
        // Without this, a failed load would leave the list stuck refreshing.
        this.callback.activity.listView.onRefreshComplete();
    }
}
