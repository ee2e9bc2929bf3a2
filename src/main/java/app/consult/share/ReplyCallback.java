/*
 * Receives the result of a reply submission and moves it to the UI thread with runOnUiThread. A
 * failure runs ReplyErrorTask and a success runs ReplyParseTask, so popup.context must be an
 * Activity.
 */
package app.consult.share;

import android.app.Activity;

import app.api.ResultCallback;

public class ReplyCallback implements ResultCallback<String> {
    public final ConsultReplyPopup popup;

    public ReplyCallback(ConsultReplyPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onFailure(String errCode, String message) {
        ((Activity)popup.context).runOnUiThread(new ReplyErrorTask(this, message));
    }

    @Override
    public void onSuccess(String json) {
        ((Activity)popup.context).runOnUiThread(new ReplyParseTask(this, json));
    }
}
