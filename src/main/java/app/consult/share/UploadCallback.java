package app.consult.share;

import android.app.Activity;

import app.api.ResultCallback;

public class UploadCallback implements ResultCallback<String> {
    public final ConsultReplyPopup consult;

    public UploadCallback(ConsultReplyPopup consult) {
        this.consult = consult;
    }

    @Override
    public void onFailure(String errCode, String message) {
        ((Activity)consult.context).runOnUiThread(new ShowUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        ((Activity)consult.context).runOnUiThread(new UploadTask(this, token));
    }
}
