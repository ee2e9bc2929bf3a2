/*
 * UI-thread task built by ProductCollectCallback.onFailure; it reaches the detail screen only
 * through its owner.
 */
package app.mall.callback;

import app.util.UiUtil;

/**
 * @功能 处理切换状态失败结果
 *
 */
public class ProductCollectFailureTask implements Runnable {

    /**
     * Used only to reach the owner's activity context and scrollView.
     */
    public final ProductCollectCallback owner;

    /**
     * Text from the failed request, shown as given.
     */
    public final String message;

    public ProductCollectFailureTask(ProductCollectCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // The failure message is shown and the refresh spinner is stopped, leaving the toggle
        // state unchanged.
        UiUtil.showToast(owner.activity.context, message);
        owner.activity.scrollView.onRefreshComplete();
    }
}
