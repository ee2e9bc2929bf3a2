/*
 * Handles the end of one photo upload. On success it records the remote key in the activity's
 * uploadedPaths. Once the number of recorded keys matches the photo count, it closes the progress
 * dialog and submits the duty.
 */
package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyCreateActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import app.util.UiUtil;

import org.json.JSONObject;

public class DutyImageUploadCallback implements UpCompletionHandler {
    public final DutyImageUploadTask parent;
    public final String remoteUri;

    public DutyImageUploadCallback(DutyImageUploadTask parent, String remoteUri) {
        this.parent = parent;
        this.remoteUri = remoteUri;
    }

    @Override
    public void complete(String ignored, ResponseInfo result, JSONObject json) {
        // A failure closes the dialog, shows a fixed toast and returns before adding, so keys from
        // earlier successes stay in uploadedPaths.
        if (!result.isOK()) {
            parent.parent.activity.progressDialog.dismiss();
            UiUtil.showToast(parent.parent.activity.context, "上传失败");
            return;
        }
        parent.parent.activity.uploadedPaths.add(remoteUri);
        // The check is equality: with 3 photos, only the success that brings the size to exactly 3
        // calls invokeUploadDuty.
        if (parent.parent.activity.uploadedPaths.size()
        == AdoptDutyCreateActivity.getPhotoCount(parent.parent.activity)) {
            parent.parent.activity.progressDialog.dismiss();
            AdoptDutyCreateActivity.invokeUploadDuty(parent.parent.activity);
        }
    }
}
