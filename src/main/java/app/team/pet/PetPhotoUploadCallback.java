package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import org.json.JSONObject;

import d.n.a.d.w;
import d.n.a.e.q;

/**
 * Upload completion callback. It saves the record using the remote path chosen before the upload
 * started.
 */
public class PetPhotoUploadCallback implements q {
    public final PetPhotoUploadTask owner;
    public final String remotePath;

    public PetPhotoUploadCallback(PetPhotoUploadTask owner, String remotePath) {
        this.owner = owner;
        this.remotePath = remotePath;
    }

    @Override
    public void a(String key, w resp, JSONObject jsData) {
        ComPetPhotoActivity.savePhotoRecordFor(this.owner.owner.activity, this.remotePath);
    }
}
