/*
 * Runs on the UI thread once the token arrives and uploads holder.localPath under
 * holder.remoteKey; the outcome goes to a BasicImageUploadCallback built around this runnable.
 */
package app.breeder.listeners;

import com.qiniu.android.storage.UploadManager;

/**
 * 上传图片 响应事件
 */
public class BasicImageUploadRunnable implements Runnable {
    /**
     * Holder with the local path and remote key.
     */
    public final BasicImageUploadHolder holder;
    /**
     * Server reply, used directly as the upload token.
     */
    public final String token;

    public BasicImageUploadRunnable(BasicImageUploadHolder basicImageUploadHolder, String token) {
        holder = basicImageUploadHolder;
        this.token = token;
    }

    @Override
    public void run() {
        // The uploader is created on first use and kept on the activity, so later uploads from the
        // same screen share one UploadManager.
        if (holder.activity.uploader == null) {
            holder.activity.uploader = new UploadManager();
        }
        // The trailing null passes no upload options.
        holder.activity.uploader.put(holder.localPath, holder.remoteKey, token, new BasicImageUploadCallback(this), null);
    }
}
