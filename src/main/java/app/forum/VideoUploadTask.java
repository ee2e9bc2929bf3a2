/*
 * Starts the upload of a video or its thumbnail with the given token, creating the activity's
 * shared uploader first if it is still null.
 */
package app.forum;

import com.qiniu.android.storage.UploadManager;
import java.util.Random;

public class VideoUploadTask implements Runnable {
    public final String token;
    public final VideoUploadCallback callback;

    public VideoUploadTask(VideoUploadCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        if (callback.activity.uploader == null) {
            callback.activity.uploader = new UploadManager();
        }
        Random random = new Random();
        int randNum = random.nextInt(10000);  // 生成的数据

        String suffix = callback.localPath.split("\\.")[callback.localPath.split("\\.").length - 1];
        // The name is the current milliseconds, an underscore, a number from 0 to 9999, then the
        // local extension, such as <millis>_42.mp4.
        String fileName = System.currentTimeMillis() + "_" + randNum + "." + suffix;
        // Videos and thumbnails go under different prefixes, so for uid 1234567 a thumbnail lands
        // in videoThumb/forum/123/12345/ and a video in video/forum/123/12345/.
        String type = callback.isVideo ? "video/forum/" : "videoThumb/forum/";
        String path = type + callback.activity.userInfo.getUid() / 10000 + "/" + callback.activity.userInfo.getUid() / 100 + "/" + fileName;
        callback.activity.uploader.put(callback.localPath, path, token, new MediaUploadResultCallback(this, path), null);
    }
}
