/*
 * Uploads an identify image to storage under a generated key and hands completion to
 * IdentifyUploadCallback along with that key.
 */
package app.pet.publish;

import com.qiniu.android.storage.UploadManager;
import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import java.util.Random;

public class IdentifyImageUploadRunnable implements Runnable {

    public final IdentifyImageCallback owner;
    public final String token;

    public IdentifyImageUploadRunnable(IdentifyImageCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        PetPubIdentifyActivity activity = this.owner.activity;
        // The UploadManager is created once and kept on the activity, so later uploads reuse it.
        if(activity.uploader == null) activity.uploader = new UploadManager();

        Random random = new Random();
        int rnd = random.nextInt(10000);
        String[] parts = this.owner.path.split("\\.");
        // The name is the current millis, an underscore, a random number from 0 to 9999, a dot and
        // the text after the path's last dot. For example, /x/dog.jpg gives <millis>_42.jpg.
        String fileName = System.currentTimeMillis() + "_" + rnd + "." + parts[parts.length - 1];
        // remote key is bucketed by pet id: identify/pet/<id/10000>/<id/100>/<file>
        String remotePath = "identify/pet/" + this.owner.activity.petId / 10000 +
                "/" + this.owner.activity.petId / 100 + "/" + fileName;

        // With petId 123456, integer division makes the key start identify/pet/12/1234/. The same
        // key is passed to the callback.
        this.owner.activity.uploader.put(this.owner.path,
                remotePath, this.token,
                new IdentifyUploadCallback(this, remotePath),
                null);
    }
}
