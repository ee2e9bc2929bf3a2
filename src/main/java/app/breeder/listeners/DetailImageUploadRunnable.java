package app.breeder.listeners;

import d.n.a.e.x;

/**
 * 上传图片
 */
public class DetailImageUploadRunnable implements Runnable {
    /**
     * Holder with the local path and remote key.
     */
    public final DetailImageUploadHolder holder;
    /**
     * Upload token from the server.
     */
    public final String token;

    public DetailImageUploadRunnable(DetailImageUploadHolder holder, String token) {
        this.holder = holder;
        this.token = token;
    }

    @Override
    public void run() {
        if (holder.activity.uploadDialog == null) {
            holder.activity.uploadDialog = new x();
        }
        holder.activity.uploadDialog.a(holder.localPath, holder.remoteKey,
                token, new DetailImageUploadCallback(this), null);

    }
}
