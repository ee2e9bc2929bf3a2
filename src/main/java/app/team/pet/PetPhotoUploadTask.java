/*
 * Starts uploading the chosen file with the token from PetPhotoUploadStartCallback. It builds a
 * remote path from the time, a random number and the pet id, and gives that path to
 * PetPhotoUploadCallback.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import java.util.Random;

import com.qiniu.android.storage.UploadManager;

public class PetPhotoUploadTask implements Runnable {
    public final PetPhotoUploadStartCallback owner;
    public final String token;

    public PetPhotoUploadTask(PetPhotoUploadStartCallback owner, String token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public void run() {
        // One UploadManager is created lazily and kept on the activity for later uploads.
        if (this.owner.activity.uploader == null) {
            this.owner.activity.uploader = new UploadManager();
        }

        Random rand = new Random();
        // A number from 0 to 9999 is added to the millisecond time, so two uploads in the same
        // millisecond are unlikely to share a name.
        int randomPart = rand.nextInt(10000);
        String[] sufparts = this.owner.filePath.split("\\.");
        // Remote name keeps the local file's extension; the path is bucketed by pet id
        String remoteName = System.currentTimeMillis() + "_" + randomPart + "." + sufparts[sufparts.length - 1];
        // Integer division buckets the path: petId 1234567 gives identify/pet/123/12345/ followed
        // by the name.
        String remotePath = "identify/pet/" + this.owner.activity.petId / 10000 + "/" + this.owner.activity.petId / 100 + "/" + remoteName;
        this.owner.activity.uploader.put(this.owner.filePath, remotePath, this.token, new PetPhotoUploadCallback(this, remotePath), null);
    }
}
