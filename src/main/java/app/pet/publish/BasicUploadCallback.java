package app.pet.publish;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.dravodor.mobile.activity.adopt.publish.PetPubBasicActivity;

import org.json.JSONObject;

import app.util.UiUtil;

/**
 * Completion handler for the storage upload of a basic info file.
 */
public class BasicUploadCallback implements UpCompletionHandler {

    public final BasicUploadRunnable owner;

    public BasicUploadCallback(BasicUploadRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void complete(String key, ResponseInfo res, JSONObject info) {
        // A failed result or a null info object counts as failure; otherwise the storage key is
        // applied to the screen.
        if(info != null && res.isOK()) {
            PetPubBasicActivity.doShowCover(this.owner.owner.activity, this.owner.owner.key);
        } else {
            UiUtil.showToast(this.owner.owner.activity.context, "上传失败");
        }
        // Loading is hidden on both success and failure.
        this.owner.owner.activity.hideLoading();
    }
}
