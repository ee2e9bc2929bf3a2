/*
 * On a failed product-detail request, shows the message and ends the pull-to-refresh, leaving the
 * product views that are already bound in place.
 */
package app.mall.callback;

import app.util.UiUtil;

public class ProductDetailErrorTask implements Runnable {

    public final ProductDetailCallback callback;
    public final String message;

    public ProductDetailErrorTask(ProductDetailCallback cb, String msg) {
        callback = cb;
        message = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.scrollView.onRefreshComplete();
    }
}
