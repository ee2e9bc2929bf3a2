package team.propage.listeners;

import app.util.UiUtil;

/**
 * 请求错误提示任务
 */
public class PropageErrorTask implements Runnable {

    public final PropageRequestCallback listener;
    public final String message;

    public PropageErrorTask(PropageRequestCallback listener, String message) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        // Runs on the UI thread. It shows the failure message and stops the refresh indicator so
        // it does not keep spinning.
        UiUtil.showToast(listener.activity.context, message);
        listener.activity.refreshScrollView.onRefreshComplete();
    }
}
