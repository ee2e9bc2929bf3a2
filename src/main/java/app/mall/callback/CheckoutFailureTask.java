/*
 * Runs on the UI thread when the checkout request fails. It shows the failure message as a toast
 * and hides the checkout activity's loading indicator.
 */
package app.mall.callback;

import app.util.UiUtil;

/**
 * @功能 结算请求失败处理
 *
 */
public class CheckoutFailureTask implements Runnable {

    public final CheckoutPayCallback owner;

    public final String message;

    public CheckoutFailureTask(CheckoutPayCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
