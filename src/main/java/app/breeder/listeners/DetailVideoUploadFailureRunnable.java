/*
 * When the video or thumbnail upload request fails, this shows the message and hides the
 * activity's loading indicator.
 */
package app.breeder.listeners;

import app.util.UiUtil;

/**
 * 上传视频/缩略图 失败事件
 */
public class DetailVideoUploadFailureRunnable implements Runnable {
    public final DetailUploadCallbackHolder holder;
    public final String msg;

    public DetailVideoUploadFailureRunnable(DetailUploadCallbackHolder holder, String msg) {
        this.holder = holder;
        this.msg = msg;
    }

    @Override
    public void run() {
        UiUtil.showToast(holder.activity.context, msg);
        holder.activity.hideLoading();
    }
}
