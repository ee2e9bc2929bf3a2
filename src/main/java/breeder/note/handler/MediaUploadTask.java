/*
 * Uploads one video or its thumbnail with the token from MediaUploadCallback through the
 * activity's shared UploadManager, then hands the result to a MediaUploadListener that carries the
 * storage key.
 */
package breeder.note.handler;

import java.util.Random;

public class MediaUploadTask implements Runnable {
    public final MediaUploadCallback holder;
    public final String token;

    public MediaUploadTask(MediaUploadCallback holder, String token) {
        this.holder = holder;
        this.token = token;
    }

    @Override
    public void run() {
        if (holder.activity.uploader == null) {
            holder.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        // The random number together with the millisecond time makes it less likely that two
        // uploads get the same key.
        int i = new Random().nextInt(10000);
        String[] split = holder.path.split("\\.");
        String fileName = (System.currentTimeMillis() + "") + "_" + i + "." + split[split.length - 1];
        // Example: uid 1234567 for a video gives video/note/123/12345/ followed by the file name.
        // A thumbnail uses the videoThumb/note/ prefix with the same two uid buckets.
        String key = ((holder.video ? "video/note/" : "videoThumb/note/") + (holder.activity.user.getUid() / 10000)) + "/" + (holder.activity.user.getUid() / 100) + "/" + fileName;
        holder.activity.uploader.put(holder.path, key, token,
                new MediaUploadListener(this, key), null);
    }
}
