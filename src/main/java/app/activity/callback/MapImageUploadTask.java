/*
 * Second step of the upload chain: the token callback posts it on success, and it hands the local
 * path, storage key and token to the activity's shared upload manager.
 */
package app.activity.callback;

/**
 * Starts the map image upload with the returned upload token, on the UI thread.
 */
public class MapImageUploadTask implements Runnable {
    public final MapImageUploadTokenCallback owner;
    public final String token;

    public MapImageUploadTask(MapImageUploadTokenCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // The helper is created lazily once and then reused on later runs.
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new com.qiniu.android.storage.UploadManager();
        }
        // The completion callback keeps this task so it can reach the activity and key later; the
        // final null passes no upload options.
        owner.activity.uploader.put(owner.path, owner.key, token, new MapImageUploadCallback(this), null);
    }
}
