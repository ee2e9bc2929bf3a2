package app.consult.ui;

import com.dravodor.mobile.activity.consult.ConsultReplyActivity;

import org.json.JSONObject;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.http.ResponseInfo;

import app.util.UiUtil;

/**
 * 上传结果
 */
public class ConsultReplyUploadCallback implements UpCompletionHandler {
    public final ConsultReplyUploadTask task;
    public final String key;

    public ConsultReplyUploadCallback(ConsultReplyUploadTask task, String key) {
        this.task = task;
        this.key = key;
    }

    /**
     * Counts each successfully uploaded image by its storage key. Only when the count equals the number of
     * photos is the dialog dismissed and the reply submitted once.
     */
    @Override
    public void complete(String k, ResponseInfo info, JSONObject response) {
        if (!info.isOK()) {
            task.callback.activity.progressDialog.dismiss();
            UiUtil.showToast(task.callback.activity.context, "上传失败");
            return;
        }

        // 记录成功上传的图片地址
        task.callback.activity.uploadedUrls.add(key);

        // 所有图片上传完成
        if (task.callback.activity.uploadedUrls.size() == ConsultReplyActivity.countPhotosOf(task.callback.activity)) {
            task.callback.activity.progressDialog.dismiss();
            // 提交回复
            ConsultReplyActivity.postReplyFrom(task.callback.activity);
        }
    }
}
