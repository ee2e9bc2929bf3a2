/*
 * Uploads a video or its thumbnail with the shared UploadManager. The key is built from the
 * current time, a random number and the file extension, and it is handed to
 * PublishMediaUploadCallback so the finished upload can be recorded.
 */
package app.pet.diary;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

public class MediaUploadTask implements Runnable {

    public final MediaUploadCallback owner;
    public final String token;

    public MediaUploadTask(MediaUploadCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        String imageCloudPath;
        if (owner.activity.uploader == null) {
            owner.activity.uploader = new UploadManager();
        }
        Random random = new Random();
        // The random value runs from 0 to 9999, which separates files named in the same
        // millisecond.
        int num = random.nextInt(10000);
        String[] strs = owner.path.split("\\.");
        String str = strs[strs.length - 1];
        String fileName = System.currentTimeMillis() + "_" + num + "." + str;
        // With isVideo false the file goes under videoThumb/petdiary, and with true under
        // video/petdiary. Both use the uid/10000 and uid/100 folders; for example, uid 1234567
        // gives 123/12345.
        if (!owner.isVideo) {
            imageCloudPath = "videoThumb/petdiary/" + (owner.activity.userInfo.getUid() / 10000) + "/"
                    + (owner.activity.userInfo.getUid() / 100) + "/" + fileName;

        } else {
            imageCloudPath = "video/petdiary/" + (owner.activity.userInfo.getUid() / 10000) + "/"
                    + (owner.activity.userInfo.getUid() / 100) + "/" + fileName;
        }
        owner.activity.uploader.put(owner.path, imageCloudPath, token, new PublishMediaUploadCallback(this, imageCloudPath), null);
    }
}
