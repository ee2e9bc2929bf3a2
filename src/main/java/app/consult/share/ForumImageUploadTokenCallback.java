/*
 * Token callback for a forum reply image. The popup's context is cast to an Activity on each
 * reply, and the result is posted as ForumImageUploadTask on success or ForumImageErrorToast on
 * failure.
 */
package app.consult.share;

import android.app.Activity;

import app.api.ResultCallback;

/**
 * Handles the upload-token reply; both branches hop to the UI thread, so popup.context must be an
 * Activity.
 */
public class ForumImageUploadTokenCallback implements ResultCallback<String> {

    public final ForumReplyPopup popup;

    public ForumImageUploadTokenCallback(ForumReplyPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onFailure(String code, String info) {
        // code is dropped and only info is shown; a context that is not an Activity makes this
        // cast throw ClassCastException.
        Activity activity = (Activity) popup.context;
        activity.runOnUiThread(new ForumImageErrorToast(this, info));
    }

    @Override
    public void onSuccess(String token) {
        Activity activity = (Activity) popup.context;
        // The value handed on is the upload token, passed as the uploader's third argument.
        activity.runOnUiThread(new ForumImageUploadTask(this, token));
    }
}
