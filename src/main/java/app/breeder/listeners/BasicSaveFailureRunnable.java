package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 上传图片 失败事件
 */
public class BasicSaveFailureRunnable implements Runnable {
    /**
     * Holder whose activity shows the error.
     */
    public final BasicSaveHolder holder;
    public final String msg;

    public BasicSaveFailureRunnable(BasicSaveHolder basicSaveHolder, String msg) {
        holder = basicSaveHolder;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, msg);
        holder.activity.hideLoading();
    }
}
