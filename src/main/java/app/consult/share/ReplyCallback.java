package app.consult.share;

import android.app.Activity;

import app.api.ResultCallback;

public class ReplyCallback implements ResultCallback<String> {
    public final ConsultReplyPopup consult;

    public ReplyCallback(ConsultReplyPopup consult) {
        this.consult = consult;
    }

    @Override
    public void onFailure(String errCode, String message) {
        ((Activity)consult.context).runOnUiThread(new ReplyErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        ((Activity)consult.context).runOnUiThread(new ReplyParseTask(this, json));
    }
}
