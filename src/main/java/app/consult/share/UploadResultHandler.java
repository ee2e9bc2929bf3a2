package app.consult.share;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

import app.util.UiUtil;

public class UploadResultHandler implements UpCompletionHandler {
    public final UploadTask uploadTask;

    public UploadResultHandler(UploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    /**
     * Runs after an upload and, only when the result reports success, submits the reply that refers
     * to the uploaded path; otherwise it closes the progress dialog and says so. userParams are not
     * read.
     */
    @Override
    public void complete(String uploadPath, ResponseInfo result, JSONObject userParams) {
        if (result.isOK()) {
            ConsultReplyPopup.submitReply(uploadTask.callback.popup, uploadPath);
        } else {
            UiUtil.showToast(uploadTask.callback.popup.context, "上传失败");
            uploadTask.callback.popup.hideProgress();
        }
    }
}
