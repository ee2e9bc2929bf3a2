package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultCreateActivity;

import org.json.JSONObject;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.http.ResponseInfo;

import app.util.UiUtil;

/**
 * 上传回调
 */
public class ConsultCreateUploadCallback implements UpCompletionHandler {
    public final ConsultCreateUploadTask task;
    public final String key;

    public ConsultCreateUploadCallback(ConsultCreateUploadTask task, String key) {
        this.task = task;
        this.key = key;
    }

    /**
     * Each successful upload adds its key. When the number of keys equals the selected image count,
     * the dialog is dismissed and the consult is submitted, once.
     */
    @Override
    public void complete(String k, ResponseInfo info, JSONObject response) {
        if (!info.isOK()) {
            task.callback.activity.progressDialog.dismiss();
            UiUtil.showToast(task.callback.activity.context, "上传失败");
            return;
        }
        // 记录成功上传的
        task.callback.activity.uploadedUrls.add(key);
        // 所有图片上传完成
        if (task.callback.activity.uploadedUrls.size() == ConsultCreateActivity.getSelectedImageCount(task.callback.activity)) {
            task.callback.activity.progressDialog.dismiss();
            ConsultCreateActivity.startSubmitConsult(task.callback.activity);
        }
    }
}
