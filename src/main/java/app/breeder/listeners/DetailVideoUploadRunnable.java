/*
 * Builds a storage key for a video or thumbnail and uploads the file under it with the received
 * token. It reuses or creates the activity's UploadManager, and the key is passed to
 * DetailUploadCallback.
 */
package app.breeder.listeners;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

/**
 * 上传视频/缩略图
 */
public class DetailVideoUploadRunnable implements Runnable {
    public final DetailUploadCallbackHolder holder;
    public final String token;

    public DetailVideoUploadRunnable(DetailUploadCallbackHolder holder, String token) {
        this.holder = holder;
        this.token = token;
    }

    @Override
    public void run() {
        if (holder.activity.uploader == null) {
            holder.activity.uploader = new UploadManager();
        }

        // The file name is the current time in milliseconds, an underscore, a random number from 0
        // to 9999, then the text after the last dot of filePath. For /sdcard/a.mp4 this gives
        // <millis>_42.mp4; a path with no dot puts the whole path in place of the extension.
        int rand = new Random().nextInt(10000);
        String[] fileTokens = holder.filePath.split("\\.");
        String shortName = System.currentTimeMillis() + "_" + rand + "." + fileTokens[fileTokens.length - 1];

        String path = "video/breeder/";
        if (!holder.isVideo) {
            path = "videoThumb/breeder/";
        }

        // Division binds tighter than +, so configId is divided before being joined into the
        // string. If configId is the integer 123456, a video key is video/breeder/12/1234/
        // followed by the file name.
        String key = path + holder.activity.configId / 10000 + "/" + holder.activity.configId / 100 + "/" + shortName;
        holder.activity.uploader.put(holder.filePath, key, token, new DetailUploadCallback(this, key), null);
    }
}
