/*
 * When the config-list load fails, this shows the message and ends the refreshScrollView
 * pull-to-refresh animation. The existing configs list is left as it was.
 */
package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 配置列表 失败
 */
public class ConfigListFailureRunnable implements Runnable {
    public final BreederConfigCallback holder;
    public final String msg;

    public ConfigListFailureRunnable(BreederConfigCallback holder, String msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, msg);
        // 移除刷新动画
        holder.activity.refreshScrollView.onRefreshComplete();
    }
}
