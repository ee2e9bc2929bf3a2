package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;

import app.api.ResultCallback;

/**
 * Only successful reply pages reach the UI; failures leave the list unchanged without notice.
 */
public class ReplyListCallback implements ResultCallback<String> {
    public final ForumReplyInfoActivity activity;
    public ReplyListCallback(ForumReplyInfoActivity activity){
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String json) {activity.runOnUiThread(new LoadRepliesTask(this,json));}
    @Override
    public void onFailure(String code, String error){}
}
