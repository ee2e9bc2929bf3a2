/*
 * Shows the failure message when saving an attachment fails. It touches neither the loading
 * indicator nor the refresh view.
 */
package app.mall.callback;

import app.util.UiUtil;

public class ProductAttachErrorTask implements Runnable {

    public final ProductAttachUpdateCallback callback;
    public final String message;

    public ProductAttachErrorTask(ProductAttachUpdateCallback cb, String msg) {
        callback = cb;
        message = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
    }
}
