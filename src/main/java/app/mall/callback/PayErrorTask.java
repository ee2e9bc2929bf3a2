/*
 * Shows the wallet-payment failure message and hides the loading indicator, leaving the current
 * screen open so the user can try again.
 */
package app.mall.callback;

import app.util.UiUtil;

public class PayErrorTask implements Runnable {

    public final WalletPayCallback callback;
    public final String message;

    public PayErrorTask(WalletPayCallback cb, String msg) { callback = cb; message = msg; }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.hideLoading();
    }
}
