/*
 * Runs on the UI thread after a consult detail request fails: it toasts a fixed retry message,
 * then clears the refresh and loading states of the callback's activity.
 */
package app.consult.ui;

import app.util.UiUtil;

/**
 * 提示加载错误
 */
public class ConsultDetailFinishErrorTask implements Runnable {
    /**
     * This task reads context, scrollView and hideLoading only through the callback's activity.
     */
    public final ConsultDetailFinishCallback callback;

    public ConsultDetailFinishErrorTask(ConsultDetailFinishCallback callback) {
        this.callback = callback;
    }

    /**
     * Clears both the pull-refresh indicator and the loading view so neither stays stuck after a
     * failure.
     */
    @Override
    public void run() {
        UiUtil.showToast(callback.activity.context, "请求数据失败，请重试");
        callback.activity.scrollView.onRefreshComplete();
        callback.activity.hideLoading();
    }
}
