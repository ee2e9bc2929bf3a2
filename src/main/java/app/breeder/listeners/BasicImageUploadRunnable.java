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
    public final String json;

    public BasicImageUploadRunnable(BasicImageUploadHolder basicImageUploadHolder, String json) {
        holder = basicImageUploadHolder;
        this.json = json;
    }

    @Override
    public void run() {
        if (holder.activity.uploader == null) {
            holder.activity.uploader = new UploadManager();
        }
        holder.activity.uploader.put(holder.localPath, holder.remoteKey, json, new BasicImageUploadCallback(this), null);
    }
}
