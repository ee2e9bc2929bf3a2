/*
 * Shows a fixed retry toast after a failed detail request and stops the pull-to-refresh indicator
 * so the scroll view can be pulled again.
 */
package app.consult.ui;

import app.util.UiUtil;

/**
 * 错误提示
 */
public class ConsultDetailDataErrorTask implements Runnable {
    public final ConsultDetailDataCallback callback;

    public ConsultDetailDataErrorTask(ConsultDetailDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, "请求数据失败，请重试");
        callback.activity.scrollView.onRefreshComplete();
    }
}
