/*
 * Uploads one local photo once its token arrives. It builds a remote key under the user's bucket
 * folders, then hands the file, key, token and a DutyImageUploadCallback to the activity's shared
 * UploadManager.
 */
package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivity;

import com.qiniu.android.storage.UploadManager;

import java.util.Random;

public class DutyImageUploadTask implements Runnable {
    public final DutyUploadResultCallback parent;
    public final String token;

    public DutyImageUploadTask(DutyUploadResultCallback parent, String token) {
        this.parent = parent;
        this.token = token;
    }

    @Override
    public void run() {
        AdoptDutyCreateActivity activity = parent.activity;
        // Creates the uploader lazily on first use, then reuses it for later uploads.
        if (activity.uploader == null) {
            activity.uploader = new UploadManager();
        }
        Random random = new Random();
        int num = random.nextInt(10000);
        // The suffix is the text after the last dot, so a.b.jpg gives jpg and the name becomes
        // millis_random.jpg, with random from 0 to 9999.
        String[] strs = parent.path.split("\\.");
        String fileName = System.currentTimeMillis()
                + "_" + num + "." + strs[strs.length - 1];

        // Remote key is bucketed by uid/10000 and uid/100
        String remoteUri = "duty/upload/"
                + (parent.activity.userInfo.getUid()/10000)
                + "/"
                + (parent.activity.userInfo.getUid()/100)
                + "/"
                + fileName;

        // With an integer uid of 1234567, the key becomes duty/upload/123/12345/ followed by the
        // file name.
        parent.activity.uploader.put(parent.path, remoteUri, token,
                new DutyImageUploadCallback(this, remoteUri), null);
    }
}
