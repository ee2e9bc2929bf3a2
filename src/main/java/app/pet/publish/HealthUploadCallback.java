/*
 * Handles completion of the vaccine-image upload started by ExecuteUploadTask, reaching the
 * activity and the key through task.holder.
 */
package app.pet.publish;

import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * Upload completion: a successful result with a non-null JSON response counts as success.
 */
public class HealthUploadCallback implements UpCompletionHandler {
    public final ExecuteUploadTask task;

    public HealthUploadCallback(ExecuteUploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(String remoteKey, ResponseInfo result, JSONObject json) {
        if (json != null && result.isOK()) {
            HealthRequestHolder holder = task.holder;
            // On success the holder's fileKey, not the remoteKey argument, is what gets passed to
            // showVaccineImage.
            PetPubHealthActivity.showVaccineImage(holder.activity, holder.fileKey);
        } else {
            UiUtil.showToast(task.holder.activity.context, "上传失败");
        }
        // Loading is hidden on both branches, ending the wait whether or not the upload worked.
        task.holder.activity.hideLoading();
    }
}
