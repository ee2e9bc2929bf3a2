/*
 * Receives the storage upload result for an identify image and, on success, registers the uploaded
 * key with PetPubIdentifyActivity.addNodeFile.
 */
package app.pet.publish;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import app.util.UiUtil;
import com.dravodor.mobile.activity.adopt.publish.PetPubIdentifyActivity;

import org.json.JSONObject;

public class IdentifyUploadCallback implements UpCompletionHandler {

    public final IdentifyImageUploadRunnable owner;
    /**
     * remotePath is the key built by IdentifyImageUploadRunnable, and it is used in place of the
     * key argument passed to complete.
     */
    public final String remotePath;

    public IdentifyUploadCallback(IdentifyImageUploadRunnable owner, String remotePath) {
        this.owner = owner;
        this.remotePath = remotePath;
    }

    @Override
    public void complete(String key, ResponseInfo res, JSONObject info) {
        // Registers the node only when the upload succeeded.
        if (res.isOK()) {
            PetPubIdentifyActivity.addNodeFile(this.owner.owner.activity, this.remotePath);
        } else {
            UiUtil.showToast(this.owner.owner.activity.context, "上传失败");
            // Loading is hidden only on failure; on success it stays visible while addNodeFile
            // continues.
            this.owner.owner.activity.hideLoading();
        }
    }
}
