/*
 * Mirrors PostLikeResultTask for removing a like. On return_code 1000 the single post is marked as
 * not liked and its count is set to the server's like_num. The user is then removed from the like
 * list and the list is refreshed; any other code toasts return_info.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class PostUnlikeResultTask implements Runnable {
    public final PostUnlikeCallback holder;
    public final String json;

    public PostUnlikeResultTask(PostUnlikeCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject o = new JSONObject(json);
            if (o.getInt("return_code") == 1000) {
                // Here object is the inner data section, while o is the whole response.
                JSONObject object = new JSONObject(o.getString("data"));
                holder.activity.posts.get(0).setIs_like(0);
                holder.activity.posts.get(0).setLike_num(object.getInt("like_num"));
                ForumPostInfoActivity.invokeRemoveSelfLike(holder.activity);
                ForumPostInfoActivity.invokeRefreshLikes(holder.activity);
            } else {
                UiUtil.showToast(holder.activity.context, o.getString("return_info"));
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
