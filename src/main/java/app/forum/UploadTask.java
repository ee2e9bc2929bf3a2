/*
 * Starts one image upload with a token obtained through ImageUploadCallback, naming the remote
 * file from the current time, a random number and the local file's extension.
 */
package app.forum;

import com.qiniu.android.storage.UploadManager;
import java.util.Random;

public class UploadTask implements Runnable {
    public final String token;
    public final ImageUploadCallback callback;

    public UploadTask(ImageUploadCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        if (callback.activity.uploader == null) {
            // The uploader is made lazily and shared by all uploads on this activity.
            callback.activity.uploader = new UploadManager();
        }
        Random random = new Random();
        int randNum = random.nextInt(10000);  // 生成的数据

        // The suffix is the text after the last dot, so a.b.jpg gives jpg; a path with no dot
        // gives the whole path as suffix.
        String suffix = callback.localPath.split("\\.")[callback.localPath.split("\\.").length - 1];
        String fileName = System.currentTimeMillis() + "_" + randNum + "." + suffix;
        // The key nests under two folders derived from the uid: uid 1234567 gives
        // forum/upload/123/12345/ followed by the file name.
        String path = "forum/upload/" + callback.activity.userInfo.getUid() / 10000 + "/" + callback.activity.userInfo.getUid() / 100 + "/" + fileName;
        callback.activity.uploader.put(callback.localPath, path, token, new UploadResultCallback(this, path), null);
    }
}
