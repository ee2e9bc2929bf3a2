/*
 * Uploads the forum popup's current image with the given token, under a key bucketed by user id,
 * and reports to ForumImageUploadCallback.
 */
package app.consult.share;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

public class ForumImageUploadTask implements Runnable {

    public final ForumImageUploadTokenCallback tokenCallback;
    public final String token;
    public ForumImageUploadTask(ForumImageUploadTokenCallback tokenCallback, String token) {
        this.tokenCallback = tokenCallback;
        this.token = token;
    }

    @Override
    public void run() {
        ForumReplyPopup popup = tokenCallback.popup;
        // The upload manager is created on first use and kept on the popup for later uploads.
        if (popup.imageUploader == null) {
            popup.imageUploader = new UploadManager();
        }
        String suffix;
        // The name is the current millis, an underscore, a random 0 to 9999, and the text after
        // the last dot of imagePath, for example <millis>_42.jpg.
        String name = System.currentTimeMillis() + "_" + new Random().nextInt(10000);
        String[] suffixArray = popup.imagePath.split("\\.");
        suffix = suffixArray[suffixArray.length - 1];
        name = name + "." + suffix;
        // Upload key is bucketed by the user id
        String key = "forum/upload/" + popup.userInfo.getUid() / 10000
                + "/" + popup.userInfo.getUid() / 100
                + "/" + name;
        // Both divisions are integer, so uid 1234567 gives the key forum/upload/123/12345/<name>.
        popup.imageUploader.put(popup.imagePath, key, token, new ForumImageUploadCallback(this), null);
    }
}
