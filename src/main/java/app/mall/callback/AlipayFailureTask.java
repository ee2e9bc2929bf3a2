/*
 * Runs on the UI thread after the Alipay order request fails. It shows the server message as a
 * toast and hides the checkout activity's loading indicator, reaching the activity through the
 * owning callback.
 */
package app.mall.callback;

import app.util.UiUtil;

/**
 * @功能 拉取订单失败处理
 *
 */
public class AlipayFailureTask implements Runnable {

    public final AlipayCallback owner;

    public final String message;

    public AlipayFailureTask(AlipayCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.hideLoading();
    }
}
