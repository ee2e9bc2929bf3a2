/*
 * Runs on the UI thread when the period request fails. It shows the message as a toast and ends
 * the product page's pull-to-refresh so its indicator stops.
 */
package app.mall.callback;

import app.util.UiUtil;

/**
 * @功能 获取期号失败处理
 *
 */
public class ProductFailureTask implements Runnable {

    public final ProductPeriodCallback owner;

    public final String message;

    public ProductFailureTask(ProductPeriodCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
