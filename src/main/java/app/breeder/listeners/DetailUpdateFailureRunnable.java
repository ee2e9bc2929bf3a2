/*
 * Runs on the UI thread after a failed detail request: shows msg as a toast and hides the loading
 * view, leaving the detail list unchanged.
 */
package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 获取详情失败事件
 */
public class DetailUpdateFailureRunnable implements Runnable {
    /**
     * Callback owning the activity.
     */
    public final DetailUpdateCallback holder;
    public final String msg;

    public DetailUpdateFailureRunnable(DetailUpdateCallback holder, String msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, msg);
        // 关闭进度框
        holder.activity.hideLoading();
    }
}
