/*
 * Completion handler for the file upload started by PetPhotoUploadTask. When the response exists
 * and reports OK, it asks the activity to save a record for remotePath; otherwise it shows a fixed
 * failure toast and hides loading.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetPhotoActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.UiUtil;

public class PetPhotoUploadCallback implements UpCompletionHandler {
    public final PetPhotoUploadTask owner;
    public final String remotePath;

    public PetPhotoUploadCallback(PetPhotoUploadTask owner, String remotePath) {
        this.owner = owner;
        this.remotePath = remotePath;
    }

    @Override
    public void complete(String key, ResponseInfo resp, JSONObject jsData) {
        // Loading is left on in the success branch; it is hidden here only on failure.
        if (resp != null && resp.isOK()) {
            ComPetPhotoActivity.savePhotoRecordFor(this.owner.owner.activity, this.remotePath);
        } else {
            UiUtil.showToast(this.owner.owner.activity.context, "上传失败");
            this.owner.owner.activity.hideLoading();
        }
    }
}
