package app.breeder.listeners;

import com.qiniu.android.storage.UploadManager;

/**
 * 上传图片 响应事件
 */
public class BasicSaveRunnable implements Runnable {
    /**
     * Holder with the local path and remote key.
     */
    public final BasicSaveHolder holder;
    /**
     * Server reply, used directly as the upload token.
     */
    public final String json;

    public BasicSaveRunnable(BasicSaveHolder basicSaveHolder, String json) {
        holder = basicSaveHolder;
        this.json = json;
    }

    @Override
    public void run() {
        if (holder.activity.httpClient == null) {
            holder.activity.httpClient = new UploadManager();
        }
        holder.activity.httpClient.put(holder.localPath, holder.remoteKey, json, new BasicSaveCallback(this), null);
    }
}
