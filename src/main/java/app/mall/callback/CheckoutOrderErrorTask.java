/*
 * When order submission fails, shows the message and hides the loading indicator; the
 * pull-to-refresh state is not touched here.
 */
package app.mall.callback;

import app.util.UiUtil;

public class CheckoutOrderErrorTask implements Runnable {

    public final CheckoutOrderCallback callback;
    public final String message;

    public CheckoutOrderErrorTask(CheckoutOrderCallback cb, String msg) { callback = cb; message = msg; }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
    }
}
