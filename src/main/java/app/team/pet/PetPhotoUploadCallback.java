package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

/**
 * Upload completion callback. It saves the record using the remote path chosen before the upload
 * started.
 */
public class PetPhotoUploadCallback implements UpCompletionHandler {
    public final PetPhotoUploadTask owner;
    public final String remotePath;

    public PetPhotoUploadCallback(PetPhotoUploadTask owner, String remotePath) {
        this.owner = owner;
        this.remotePath = remotePath;
    }

    @Override
    public void complete(String key, ResponseInfo resp, JSONObject jsData) {
        ComPetPhotoActivity.savePhotoRecordFor(this.owner.owner.activity, this.remotePath);
    }
}
