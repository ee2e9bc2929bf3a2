/*
 * Uploads one local file to Qiniu storage under a generated key once its token has arrived,
 * running on the UI thread. Recording the outcome and finishing the batch is left to
 * AttachmentUploadListener.
 */
package app.mall.callback;

import java.util.Random;

public class AttachmentUploadTask implements Runnable {

    public final AttachmentUploadCallback owner;
    public final String token;

    public AttachmentUploadTask(AttachmentUploadCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // The activity's UploadManager is created on first use and then reused by every later
        // upload.
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }

        int rand = new Random().nextInt(10000);
        // The extension is the text after the last dot, so "a/b.photo.jpg" gives "jpg"; a path
        // with no dot gives the whole path.
        String[] arr = owner.path.split("\\.");
        // key layout: product/attachment/<uid/10000>/<uid/100>/<time>_<rand>.<ext>
        String key = System.currentTimeMillis() + "_" + rand + "." + arr[arr.length - 1];
        // Uid buckets use integer division, so uid 1234567 gives
        // "product/attachment/123/12345/<key>".
        String fullKey = "product/attachment/" + owner.activity.userInfo.getUid() / 10000 + "/" + owner.activity.userInfo.getUid() / 100 + "/" + key;

        owner.activity.uploader.put(owner.path, fullKey, token, new AttachmentUploadListener(this, fullKey), null);
    }
}
