/*
 * When loading the attachment page fails, shows the message, hides the loading indicator and ends
 * the pull-to-refresh so the user can pull again.
 */
package app.mall.callback;

import app.util.UiUtil;

public class ProductAttachFailTask implements Runnable {

    public final ProductAttachCallback callback;
    public final String message;

    public ProductAttachFailTask(ProductAttachCallback cb, String msg) {
        callback = cb;
        message = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
        callback.activity.refreshScrollView.onRefreshComplete();
    }
}
