/*
 * When the detail-list load fails, this shows the message and ends the scrollView pull-to-refresh
 * animation. The current details are left untouched.
 */
package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 获取详情列表 失败事件
 */
public class DetailListFailureRunnable implements Runnable {
    public final DetailListCallback holder;
    public final String msg;

    public DetailListFailureRunnable(DetailListCallback holder, String msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, msg);
        // 移除刷新动画
        holder.activity.scrollView.onRefreshComplete();
    }
}
