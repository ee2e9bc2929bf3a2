/*
 * Acts on the key chosen in a reply's menu on the post screen, for the reply captured at
 * construction. delete sends a delete request for its reply id; report opens the report dialog
 * with the post id and reply id; reply opens the reply popup addressed to its author. Any other
 * key does nothing.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.bean.ForumReply;

import app.callback.ResultCallback;

public class ReplyMenuHandler implements ResultCallback {
    public final ForumPostInfoActivity activity;
    public final ForumReply reply;

    public ReplyMenuHandler(ForumPostInfoActivity activity, ForumReply reply) {
        this.activity = activity;
        this.reply = reply;
    }

    @Override
    public void onResult(Object result) {
        String key = (String) result;
        if (key.equals("delete")) {
            ForumPostInfoActivity.invokeDeleteReply(activity, reply.getRid());
        } else if (key.equals("report")) {
            ForumPostInfoActivity.invokeShowReportDialog(activity, activity.postId, reply.getRid());
        } else if (key.equals("reply")) {
            ForumPostInfoActivity.invokeShowReplyPopup(activity, reply.getRid(), reply.getUid(),
                    reply.getAuthor_info().getNickname());
        }
    }
}
