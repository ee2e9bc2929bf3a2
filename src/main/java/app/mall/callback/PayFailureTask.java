/*
 * Runs on the UI thread when the purchase request fails. It shows the message as a toast and hides
 * the checkout activity's loading indicator.
 */
package app.mall.callback;

import app.util.UiUtil;

/**
 * @功能 购买失败
 *
 */
public class PayFailureTask implements Runnable {

    public final PayCallback owner;

    public final String message;

    public PayFailureTask(PayCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
