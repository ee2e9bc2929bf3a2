/*
 * Request callback for posting a forum reply; each result is moved to the UI thread as a
 * ForumReplySuccessTask or ForumReplyFailureTask.
 */
package app.consult.share;

import android.app.Activity;

import app.api.ResultCallback;

public class ForumReplyCallback implements ResultCallback<String> {

    public final ForumReplyPopup popup;
    public ForumReplyCallback(ForumReplyPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onFailure(String code, String info) {
        // The cast requires the popup to have been built with an Activity context; any other
        // context throws ClassCastException here.
        Activity activity = (Activity) popup.context;
        activity.runOnUiThread(new ForumReplyFailureTask(this, info));
    }

    @Override
    public void onSuccess(String body) {
        Activity activity = (Activity) popup.context;
        activity.runOnUiThread(new ForumReplySuccessTask(this, body));
    }
}
