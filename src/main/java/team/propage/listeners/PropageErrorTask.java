/*
 * Runs on the UI thread after a failed product-list request. It shows the failure message as a
 * toast, then ends the pull-to-refresh animation so the list can be pulled again.
 */
package team.propage.listeners;

import app.util.UiUtil;

/**
 * 请求错误提示任务
 */
public class PropageErrorTask implements Runnable {

    public final PropageRequestCallback callback;
    public final String message;

    public PropageErrorTask(PropageRequestCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, message);
        callback.activity.refreshScrollView.onRefreshComplete();
    }
}
