/*
 * Completion handler for the cover upload that shows the new cover on success or a failure toast,
 * then hides loading.
 */
package app.breeder.petparent.handlers;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

import app.util.UiUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * 上传结果处理接口
 */
public class UploadResultCallback implements UpCompletionHandler {

    public final UploadTask task;

    public UploadResultCallback(UploadTask task) {
        this.task = task;
    }

    /**
     * A successful upload result with a non-null response counts as success.
     */
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (response != null && info.isOK()) {
            // Uses the owner's key, not the key argument, to show the cover.
            PetParentEditActivity.displayCover(task.owner.activity, task.owner.key);
        } else {
            UiUtil.showToast(task.owner.activity.context, "上传失败");
        }
        // Runs on both branches, so loading hides whatever the upload result.
        task.owner.activity.hideLoading();
    }
}
