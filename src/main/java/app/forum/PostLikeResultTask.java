/*
 * Applies a like on the UI thread. On return_code 1000 it marks the activity's post as liked,
 * takes the server's like_num as the new count, adds the user to the like list and refreshes it;
 * any other code toasts return_info.
 */
package app.forum;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class PostLikeResultTask implements Runnable {
    public final PostLikeCallback holder;
    public final String json;

    public PostLikeResultTask(PostLikeCallback holder, String json) {
        this.holder = holder;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(object.getString("data"));
                // posts holds the single post at index 0, placed there by PostDetailParser.
                holder.activity.posts.get(0).setIs_like(1);
                // The count is taken from the response rather than incremented locally.
                holder.activity.posts.get(0).setLike_num(data.getInt("like_num"));
                ForumPostInfoActivity.invokeAddSelfLike(holder.activity);
                ForumPostInfoActivity.invokeRefreshLikes(holder.activity);
            } else {
                UiUtil.showToast(holder.activity.context, object.getString("return_info"));
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
