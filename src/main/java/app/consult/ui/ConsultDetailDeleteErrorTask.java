/*
 * Shows a fixed retry toast when the delete request fails; the detail screen stays open and
 * nothing else changes.
 */
package app.consult.ui;

import app.util.UiUtil;

/**
 * 错误提示
 */
public class ConsultDetailDeleteErrorTask implements Runnable {
    public final ConsultDetailDeleteCallback callback;

    public ConsultDetailDeleteErrorTask(ConsultDetailDeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, "请求数据失败，请重试");
    }
}
