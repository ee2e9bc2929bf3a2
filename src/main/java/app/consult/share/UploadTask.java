/*
 * Uploads the popup's chosen image with the given token under a time-and-random file name;
 * UploadResultHandler then submits the reply or reports the failure.
 */
package app.consult.share;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

public class UploadTask implements Runnable {
    public final UploadCallback callback;
    public final String token;

    public UploadTask(UploadCallback callback, String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        // The UploadManager is created once and kept on the popup for later uploads.
        if (callback.popup.imageUploader == null) {
            callback.popup.imageUploader = new UploadManager();
        }
        final Random random = new Random();
        int r = random.nextInt(10000);
        final String[] split = callback.popup.imagePath.split("\\.");
        // The text after the last dot becomes the extension, so photo.jpg with r = 42 gives
        // <current millis>_42.jpg.
        String fileName = System.currentTimeMillis() + "_" + r + "." + split[split.length - 1];

        String uploadPath;
        // Integer division buckets files by uid: uid 1234567 gives
        // consult/upload/123/12345/<fileName>.
        uploadPath = "consult/upload/"+callback.popup.userInfo.getUid()/10000 + "/" + callback.popup.userInfo.getUid()/100+"/"+fileName;
        callback.popup.imageUploader.put(callback.popup.imagePath, uploadPath, token, new UploadResultHandler(this), null);
    }
}
