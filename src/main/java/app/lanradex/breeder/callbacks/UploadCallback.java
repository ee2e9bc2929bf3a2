package app.lanradex.breeder.callbacks;

import com.qiniu.android.storage.UpCompletionHandler;
import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;

import app.util.UiUtil;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/**
 * Result of the image upload started by UploadStartTask.
 */
public class UploadCallback implements UpCompletionHandler {
    public final UploadStartTask task;

    public UploadCallback(UploadStartTask task) {
        this.task = task;
    }

    @Override
    public void complete(String key, ResponseInfo result, JSONObject json) {
        // A successful result with a non-null json counts as success and sets the cover from the
        // local imagePath.
        if (json != null && result.isOK()) {
            BreederPetHealthActivity.setCoverFromUrl(task.owner.activity, task.owner.imageKey);
        } else {
            UiUtil.showToast(task.owner.activity.context, "上传失败");
        }
        // The loading indicator is hidden after either outcome.
        task.owner.activity.hideLoading();
    }
}
