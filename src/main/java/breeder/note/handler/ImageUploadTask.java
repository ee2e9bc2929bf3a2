/*
 * Uploads one picked image with the token from ImageUploadCallback through the activity's shared
 * UploadManager and reports completion to a NoteUploadListener that carries the storage key.
 */
package breeder.note.handler;

import java.util.Random;

public class ImageUploadTask implements Runnable {
    public final ImageUploadCallback callback;
    public final String token;

    public ImageUploadTask(ImageUploadCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // Created lazily and kept on the activity, so later uploads reuse the same manager.
        if (callback.activity.uploader == null) {
            callback.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        int i = new Random().nextInt(10000);
        String[] split = callback.path.split("\\.");
        // Example: path a.jpg at time 1234 with i 42 gives 1234_42.jpg. A path with no dot uses
        // the whole path as the extension.
        String fileName = (System.currentTimeMillis() + "") + "_" + i + "." + split[split.length - 1];
        // Example: uid 1234567 gives breeder/note/123/12345/ followed by the file name.
        String key = ("breeder/note/" + (callback.activity.user.getUid() / 10000)) + "/" + (callback.activity.user.getUid() / 100) + "/" + fileName;
        callback.activity.uploader.put(callback.path, key, token,
                new NoteUploadListener(this, key), null);
    }
}
