/*
 * Uploads one form photo with the received token under a key built from the user id, a timestamp
 * and a random number, then passes that key on to ApplyFormSubmitCallback.
 */
package adopt.apply.callback;

import java.util.Random;

public class FormImageUploadTask implements Runnable {

    public final FormImageCallback owner;
    public final String token;

    public FormImageUploadTask(
            final FormImageCallback owner,
            final String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        if (owner.activity.uploader == null) owner.activity.uploader = new com.qiniu.android.storage.UploadManager();
        // nextInt(10000) yields 0 to 9999, which is appended after the millisecond timestamp in
        // the file name.
        int uuid = new Random().nextInt(10000);
        // The extension is the text after the last dot. For example, "/sdcard/a.photo.jpg" gives
        // "jpg", and uid 1234567 then yields the key adopt/form/123/12345/<millis>_<n>.jpg.
        String[] suffix = owner.filePath.split("\\.");
        String fileName = System.currentTimeMillis() + "_" + uuid + "." + suffix[suffix.length - 1];
        // Upload keys are bucketed by user id: adopt/form/<uid/10000>/<uid/100>/<file>
        String dic = owner.activity.userInfo.getUid() / 10000 + "/" + owner.activity.userInfo.getUid() / 100;
        String key = "adopt/form/" + dic + "/" + fileName;
        owner.activity.uploader.put(
                owner.filePath, key, token, new ApplyFormSubmitCallback(this, key), null);
    }

}
