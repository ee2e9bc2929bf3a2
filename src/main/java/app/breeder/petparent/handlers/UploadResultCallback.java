package app.breeder.petparent.handlers;

import com.dravodor.mobile.activity.breeder.petparent.PetParentEditActivity;

import app.util.UiUtil;

import upload.http.UploadResult;
import upload.storage.UploadCallback;

import org.json.JSONObject;

/**
 * 上传结果处理接口
 */
public class UploadResultCallback implements UploadCallback {

    public final UploadTask task;

    public UploadResultCallback(UploadTask task) {
        this.task = task;
    }

    /**
     * Any non-null response counts as success; the upload result info is not checked.
     */
    @Override
    public void onComplete(String key, UploadResult info, JSONObject response) {
        if (response != null) {
            PetParentEditActivity.displayCover(task.owner.activity, task.owner.label);
        } else {
            UiUtil.showToast(task.owner.activity.context, "上传失败");
        }
        // Hides the progress on both outcomes.
        task.owner.activity.hideProgress();
    }
}
