package app.consult.share;

import d.n.a.d.w;
import d.n.a.e.q;

import org.json.JSONObject;

public class UploadResultHandler implements q {
    public final UploadTask uploadTask;

    public UploadResultHandler(UploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    /**
     * Runs after a successful upload and submits the reply that refers to the uploaded path; the
     * result and userParams are not read.
     */
    @Override
    public void a(String uploadPath, w result, JSONObject userParams) {
        ConsultReplyPopup.submitReply(uploadTask.callback.consult, uploadPath);
    }
}
