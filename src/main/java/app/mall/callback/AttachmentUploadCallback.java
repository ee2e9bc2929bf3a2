/*
 * Receives the result of an upload-token request for one local file and moves it to the UI thread.
 * A token starts AttachmentUploadTask for that file, and a failure runs AttachmentUploadErrorTask
 * with the server message.
 */
package app.mall.callback;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

import app.api.ResultCallback;

public class AttachmentUploadCallback implements ResultCallback<String> {

    public final ProductAttachActivity activity;
    public final String path;

    public AttachmentUploadCallback(ProductAttachActivity act, String p) {
        activity = act;
        path = p;
    }

    @Override
    public void onFailure(String code, String msg) {
        activity.runOnUiThread(new AttachmentUploadErrorTask(this, msg));
    }

    @Override
    public void onSuccess(String token) {
        activity.runOnUiThread(new AttachmentUploadTask(this, token));
    }
}
