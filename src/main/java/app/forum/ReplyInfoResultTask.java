/*
 * Parses the reply detail response on the UI thread and fills ForumReplyInfoActivity: the parent
 * post, the main reply as the only entry of infoReplies, its child replies, and the post id read
 * from the reply. It then calls refreshViews. A code other than 1000 toasts return_info and closes
 * the screen. The refresh indicator is stopped in every case.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumReplyInfoActivity;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.ForumReply;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ReplyInfoResultTask implements Runnable {
    public final ReplyInfoCallback holder;
    public final String json;

    public ReplyInfoResultTask(ReplyInfoCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                holder.activity.post = JsonUtil.parseObject(data.getString("post_info"), new ForumPost());
                ForumReply reply = JsonUtil.parseObject(data.getString("reply_info"), new ForumReply());
                List<ForumReply> replies = JsonUtil.parseList(data.getString("reply_list"), new ForumReply());
                holder.activity.postId = reply.getPid();
                holder.activity.replies.clear();
                // The child-reply adapter gets the post author's uid and the main reply author's
                // uid, while the main-reply adapter gets the post author's uid twice.
                holder.activity.replyAdapter.setUserIds(holder.activity.post.getUid(), reply.getUid());
                holder.activity.infoAdapter.setUserIds(holder.activity.post.getUid(), holder.activity.post.getUid());
                holder.activity.replies.addAll(replies);
                holder.activity.infoReplies.clear();
                holder.activity.infoReplies.add(reply);
                ForumReplyInfoActivity.refreshViews(holder.activity);
            } else {
                UiUtil.showToast(holder.activity.context, object.getString("return_info"));
                holder.activity.finish();
            }
        } catch (Exception e) {
            // ignore
        }
        // Sits outside the try, so a swallowed parse failure still ends the refresh.
        holder.activity.refreshView.onRefreshComplete();
    }
}
