/*
 * Receives the upload token request result and moves it to the UI thread. On success the token
 * goes to UploadTask, which starts the image upload; on failure ShowUploadErrorTask runs.
 */
package app.consult.share;

import android.app.Activity;

import app.api.ResultCallback;

public class UploadCallback implements ResultCallback<String> {
    public final ConsultReplyPopup popup;

    public UploadCallback(ConsultReplyPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onFailure(String errCode, String message) {
        ((Activity)popup.context).runOnUiThread(new ShowUploadErrorTask(this, message));
    }

    @Override
    public void onSuccess(String token) {
        ((Activity)popup.context).runOnUiThread(new UploadTask(this, token));
    }
}
