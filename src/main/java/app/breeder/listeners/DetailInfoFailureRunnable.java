package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 获取详情失败事件
 */
public class DetailInfoFailureRunnable implements Runnable {
    /**
     * Callback owning the activity.
     */
    public final DetailInfoCallback holder;
    public final String msg;

    public DetailInfoFailureRunnable(DetailInfoCallback holder, String msg) {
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
