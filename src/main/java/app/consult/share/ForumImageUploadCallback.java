/*
 * Completion handler for the forum image upload. A failed result shows a fixed error toast and
 * hides the popup's progress. A successful one passes the uploaded key to
 * ForumReplyPopup.submitReply as the reply's image name.
 */
package app.consult.share;

import org.json.JSONObject;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.http.ResponseInfo;

import app.util.UiUtil;

public class ForumImageUploadCallback implements UpCompletionHandler {
    public final ForumImageUploadTask task;
    public ForumImageUploadCallback(ForumImageUploadTask task) {
        this.task = task;
    }

    @Override
    public void complete(String mCurrentKey, ResponseInfo result, JSONObject response) {
        if (!result.isOK()) {
            UiUtil.showToast(task.tokenCallback.popup.context, "上传失败");
            task.tokenCallback.popup.hideProgress();
            return;
        }
        ForumReplyPopup.submitReply(task.tokenCallback.popup, mCurrentKey);
    }
}
