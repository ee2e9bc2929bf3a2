/*
 * Applies a reply deletion on the post screen. The reply at the activity's replyIndex is flagged
 * as deleted instead of removed, and the post's reply count drops by one. Both adapters then
 * redraw, and invokeShowReplyCount updates the shown count; a code other than 1000 toasts
 * return_info.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import app.util.UiUtil;
import org.json.JSONObject;

public class PostReplyDeleteResultTask implements Runnable {
    public final PostReplyDeleteCallback holder;
    public final String json;

    public PostReplyDeleteResultTask(PostReplyDeleteCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                UiUtil.showToast(holder.activity.context, "删除成功！");
                // replyIndex must still point at the reply the delete was sent for. The list keeps
                // its size, so the indexes of the other rows stay valid.
                holder.activity.replies.get(holder.activity.replyIndex).setIs_delete(1);
                holder.activity.replyAdapter.notifyDataSetChanged();
                holder.activity.posts.get(0).setReply_num(holder.activity.posts.get(0).getReply_num() - 1);
                holder.activity.postAdapter.notifyDataSetChanged();
                ForumPostInfoActivity.invokeShowReplyCount(holder.activity);
            } else {
                UiUtil.showToast(holder.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
