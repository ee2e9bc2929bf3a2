/*
 * Each callback wraps itself and the payload in a new task, so the UI work reaches the activity
 * through this callback. The failure code is not passed on; only the message is.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.api.ResultCallback;

/**
 * Posts reply-detail results and errors to the UI thread.
 */
public class ReplyInfoCallback implements ResultCallback<String> {
    public final ForumReplyInfoActivity activity;
    public ReplyInfoCallback(ForumReplyInfoActivity activity){this.activity=activity;}
    @Override
    public void onSuccess(final String json){
        activity.runOnUiThread(new ReplyInfoResultTask(this,json));
    }
    @Override
    public void onFailure(String code, final String message){
        activity.runOnUiThread(new ReplyInfoErrorTask(this,message));
    }
}
