/*
 * Uploads one image with the qiniu UploadManager under a generated key and reports completion to
 * ImageUploadCallbackTask together with that key. The manager is created on first use and kept on
 * the activity for later uploads.
 */
package app.pet.diary;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

public class ImageUploadTask implements Runnable {

    public final ImageUploadCallback owner;
    public final String token;

    public ImageUploadTask(ImageUploadCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new UploadManager();
        }
        Random random = new Random();
        int num = random.nextInt(10000);
        String[] strs = owner.path.split("\\.");
        // The extension is the text after the last dot of the local path, for example jpg for
        // a.jpg.
        String str = strs[strs.length - 1];
        String fileName = System.currentTimeMillis() + "_" + num + "." + str;
        // The key nests by uid: for uid 1234567 and file <millis>_42.jpg it is
        // pet/diary/123/12345/<millis>_42.jpg.
        String imageCloudPath = "pet/diary/" + (owner.activity.userInfo.getUid() / 10000) + "/"
                + (owner.activity.userInfo.getUid() / 100) + "/" + fileName;
        owner.activity.uploader.put(owner.path, imageCloudPath, token, new ImageUploadCallbackTask(this, imageCloudPath), null);
    }
}
