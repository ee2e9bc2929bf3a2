package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.api.ResultCallback;

/**
 * Posts reply pages and errors to the UI thread; a failure leaves the list unchanged.
 */
public class ReplyListCallback implements ResultCallback<String> {
    public final ForumReplyInfoActivity activity;
    public ReplyListCallback(ForumReplyInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {activity.runOnUiThread(new LoadRepliesTask(this,json));}
    @Override
    public void onFailure(String code, final String error){
        activity.runOnUiThread(new ReplyListErrorTask(this,error));
    }
}
