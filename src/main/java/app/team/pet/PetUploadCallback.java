/*
 * Receives the upload result for a pet image. If the upload succeeded, it shows the new cover by
 * file name; otherwise it toasts a failure. Loading is hidden either way, and every activity it
 * touches is reached through the PetUploadRunTask's PetEditResponseCallback.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;

import org.json.JSONObject;

import app.util.UiUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

public class PetUploadCallback implements UpCompletionHandler {
    public final PetUploadRunTask uploadTask;

    public PetUploadCallback(PetUploadRunTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override public void complete(String key, ResponseInfo info, JSONObject response) {
        // Both a non-null response and info.isOK() are required. The cover is then shown using the
        // same fileName that was passed to put as the upload key.
        if (response != null && info.isOK()) {
            ComPetEditInfoActivity.showCover(uploadTask.callback.activity, uploadTask.callback.fileName);
        }
        else {
            UiUtil.showToast(uploadTask.callback.activity.context, "上传失败");
        }
        // Hidden on both branches, so a failed upload also clears the loading state.
        uploadTask.callback.activity.hideLoading();
    }
}
