/*
 * Receives the Qiniu upload result for a detail image that DetailUploadTask started, reaching the
 * activity through the task's owning DetailMediaCallback.
 */
package app.pet.publish;

import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.publish.PetPubDetailActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

public class DetailImageUploadCallback implements UpCompletionHandler {
    public final DetailUploadTask owner;

    public DetailImageUploadCallback(DetailUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // Success needs both a non-null response body and an OK ResponseInfo; anything else shows
        // a fixed failure toast and hides loading.
        if (response != null && info.isOK()) {
            PetPubDetailActivity activity = owner.owner.activity;
            // The uploaded key becomes an image node only while the activity's pendingType is
            // ACTION_CROP_PHOTO; for any other pending action, nothing is added.
            if (activity.pendingType == PetPubDetailActivity.ACTION_CROP_PHOTO) {
                PetPubDetailActivity.doAddImageNode(activity, key);
            }
        } else {
            UiUtil.showToast(owner.owner.activity.context, "上传失败");
            owner.owner.activity.hideLoading();
        }
    }
}
