/*
 * Starts the image upload with the received token, putting localPath under remoteKey and reporting
 * the outcome to DetailImageUploadCallback.
 */
package app.breeder.listeners;

import com.qiniu.android.storage.UploadManager;

/**
 * 上传图片
 */
public class DetailImageUploadRunnable implements Runnable {
    public final DetailImageUploadHolder holder;
    public final String token;

    public DetailImageUploadRunnable(DetailImageUploadHolder holder, String token) {
        this.holder = holder;
        this.token = token;
    }

    @Override
    public void run() {
        // A single UploadManager is created on first use and kept on the activity, so later image
        // and video uploads reuse it.
        if (holder.activity.uploader == null) {
            holder.activity.uploader = new UploadManager();
        }
        holder.activity.uploader.put(holder.localPath, holder.remoteKey,
                token, new DetailImageUploadCallback(this), null);

    }
}
