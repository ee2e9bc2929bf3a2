/*
 * Runs on the UI thread after a failed token request for a breeder image: the message is shown as
 * a toast, then the activity's loading view is hidden.
 */
package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 上传图片 失败事件
 */
public class BasicImageUploadFailureRunnable implements Runnable {
    /**
     * Holder whose activity shows the error.
     */
    public final BasicImageUploadHolder holder;
    /**
     * Failure text from the callback, shown as it arrives.
     */
    public final String msg;

    public BasicImageUploadFailureRunnable(BasicImageUploadHolder basicImageUploadHolder, String msg) {
        holder = basicImageUploadHolder;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, msg);
        holder.activity.hideLoading();
    }
}
