/*
 * On a failed pre-checkout request, shows the message and clears both the loading indicator and
 * the pull-to-refresh state so the user can retry.
 */
package app.mall.callback;

import app.util.UiUtil;

public class CheckoutLoadErrorTask implements Runnable {

    public final CheckoutCallback callback;
    public final String message;

    public CheckoutLoadErrorTask(CheckoutCallback cb, String msg) { callback = cb; message = msg; }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
        callback.activity.scrollView.onRefreshComplete();
    }
}
