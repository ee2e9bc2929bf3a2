/*
 * Uploads one local video or thumbnail file for the detail screen using the token from
 * DetailVideoTokenCallback. It reuses or creates the activity's UploadManager and gives the built
 * key to DetailVideoUploadCallback.
 */
package app.pet.publish;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

public class DetailVideoUploadTask implements Runnable {
    public final DetailVideoTokenCallback owner;
    public final String token;

    public DetailVideoUploadTask(DetailVideoTokenCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new UploadManager();
        }
        int randomValue = new Random().nextInt(10000);
        // The extension is the text after the last dot; a path with no dot yields the whole path
        // as the only split element.
        String[] extensions = owner.path.split("\\.");
        // Remote name: <timestamp>_<random>.<extension of the local file>
        String remoteName = System.currentTimeMillis() + "_" + randomValue + "." + extensions[extensions.length - 1];
        // Keys are bucketed by integer division of petId. For petId 1234567 and a video, the key
        // is video/pet/123/12345/ followed by remoteName.
        String key = (owner.isVideo ? "video/pet/" : "videoThumb/pet/") + owner.activity.petId / 10000 + "/" + owner.activity.petId / 100 + "/" + remoteName;
        owner.activity.uploader.put(owner.path, key, token, new DetailVideoUploadCallback(this, key), null);
    }
}
