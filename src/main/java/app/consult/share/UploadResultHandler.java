package app.consult.share;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

public class UploadResultHandler implements UpCompletionHandler {
    public final UploadTask uploadTask;

    public UploadResultHandler(UploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    /**
     * Runs after a successful upload and submits the reply that refers to the uploaded path; the
     * result and userParams are not read.
     */
    @Override
    public void complete(String uploadPath, ResponseInfo result, JSONObject userParams) {
        ConsultReplyPopup.submitReply(uploadTask.callback.consult, uploadPath);
    }
}
