/*
 * Records each finished video or thumbnail upload on the activity. The diary is submitted once
 * both url fields are non-empty, so whichever of the two uploads finishes second calls
 * startSubmit.
 */
package app.pet.diary;

import com.dravodor.mobile.activity.adopt.diary.PetDiaryPublishActivity;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.StringUtil;
import app.util.UiUtil;

/**上传视频回调 */
public class PublishMediaUploadCallback implements UpCompletionHandler {

    public final MediaUploadTask owner;
    public final String key;

    public PublishMediaUploadCallback(MediaUploadTask owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void complete(String key, ResponseInfo result, JSONObject jsonObject) {
        MediaUploadCallback c = owner.owner;

        // A null or failed result closes the dialog and returns without setting either url, so no
        // submit follows.
        if (result == null || !result.isOK()) {
            c.activity.progressDialog.dismiss();
            UiUtil.showToast(c.activity.context, "上传失败");
            return;
        }

        if (c.isVideo) {
            // This stores this.key, the key chosen in MediaUploadTask, rather than the key
            // argument.
            c.activity.uploadedVideoUrl = this.key;
        } else {
            c.activity.uploadedThumbUrl = this.key;
        }
        if (!StringUtil.isEmpty(c.activity.uploadedVideoUrl) && !StringUtil.isEmpty(c.activity.uploadedThumbUrl)) {
            c.activity.progressDialog.dismiss();
            PetDiaryPublishActivity.startSubmit(c.activity);
        }
    }
}
