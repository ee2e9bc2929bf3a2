/*
 * Runs when the request behind DetailImageUploadHolder fails. It shows the message and hides the
 * activity's loading indicator so the screen can be used again.
 */
package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 上传图片失败
 */
public class DetailImageUploadFailureRunnable implements Runnable {
    public final DetailImageUploadHolder holder;
    public final String msg;

    public DetailImageUploadFailureRunnable(DetailImageUploadHolder holder, String msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, msg);
        holder.activity.hideLoading();
    }
}
