/*
 * Second step of an image upload: it runs on the UI thread once PostPubUploadRequestCallback has a
 * token, builds a unique storage key and hands the file to the Qiniu UploadManager, whose
 * PostPubUploadCallback receives that key as its url.
 */
package app.team;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

/**
 * Takes the upload token and sends the file under a generated storage key.
 */
public class PostPubUploadRunnable implements Runnable {

    public final PostPubUploadRequestCallback parent;
    public final String token;

    public PostPubUploadRunnable(PostPubUploadRequestCallback parent, String token) {
        this.parent = parent;
        this.token = token;
    }

    @Override
    public void run() {
        // The manager is created once and kept on the activity, so later images reuse it.
        if (parent.activity.uploader == null) {
            parent.activity.uploader = new UploadManager();
        }
        int r = new Random().nextInt(10000);
        String[] arr = parent.path.split("\\.");
        // For photo.jpg and r = 42 this gives <millis>_42.jpg; with uid 1234567 the key becomes
        // forum/upload/123/12345/<millis>_42.jpg.
        String fileName = System.currentTimeMillis() + "_" + r + "." + arr[arr.length - 1];
        // Storage key is bucketed by user id: forum/upload/<uid/10000>/<uid/100>/<file>
        String key = "forum/upload/" + parent.activity.userInfo.getUid() / 10000 + "/" +
                parent.activity.userInfo.getUid() / 100 + "/" + fileName;
        parent.activity.uploader.put(parent.path, key, token,
                new PostPubUploadCallback(this, key), null);
    }
}
