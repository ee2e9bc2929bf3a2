/*
 * Receives the Qiniu upload result started by ImageUploadTask and, on success, sets the activity's
 * cover image, reaching the activity through ImageUploadTask and then BasicUploadCallback.
 */
package app.lanradex.breeder.callbacks;

import app.util.UiUtil;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class ImageUploadCallback implements UpCompletionHandler {
    public final ImageUploadTask owner;

    public ImageUploadCallback(ImageUploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String key, ResponseInfo result, JSONObject response) {
        // Success needs both a non-null response and an OK ResponseInfo; if either fails, a fixed
        // upload-failure toast is shown instead.
        if (response != null && result.isOK()) {
            BasicUploadCallback uploadCallback = this.owner.owner;
            // The cover is set from key, the upload key given when the upload began, not from
            // the response.
            BreederPetBasicActivity.setCoverImage(uploadCallback.activity, uploadCallback.key);
        } else {
            UiUtil.showToast(this.owner.owner.activity.context, "上传失败");
        }
        // Called on both paths so loading ends whether the upload worked or not.
        this.owner.owner.activity.hideLoading();
    }
}
