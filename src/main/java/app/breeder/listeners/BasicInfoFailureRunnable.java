/*
 * When the basic-info load fails, this shows the message and stops the pull-to-refresh animation
 * of scrollWrap, so the view does not stay in its loading state.
 */
package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 获取基本信息 失败事件
 */
public class BasicInfoFailureRunnable implements Runnable {
    public final BasicInfoCallback holder;
    public final String msg;

    public BasicInfoFailureRunnable(BasicInfoCallback holder, String msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, msg);
        // 移除刷新动画
        holder.activity.scrollWrap.onRefreshComplete();
    }
}
