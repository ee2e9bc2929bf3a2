/*
 * Appends a page of team posts from a response with return_code 1000, on the UI thread. An empty
 * page shows a no-more-data toast, and other codes show return_info as a toast. The adapter is
 * notified for both empty and non-empty pages of a 1000 response.
 */
package app.team;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class TeamPostListResultTask implements Runnable {
    public final TeamPostListCallback callback;
    public final String response;

    public TeamPostListResultTask(TeamPostListCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(this.response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<ForumPost> posts = JsonUtil.parseList(data.getString("post_list"), new ForumPost());
                if (posts.size() > 0) {
                    this.callback.activity.posts.addAll(posts);
                    // The cursor becomes the updated_time of the last post in this page;
                    // TeamMainScrollListener resets it to 0 on pull-down.
                    this.callback.activity.lastUpdatedTime = posts.get(posts.size() - 1).getUpdated_time();
                } else {
                    UiUtil.showToastResource(this.callback.activity.context, R.string.no_more_data);
                }
                this.callback.activity.postAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(this.callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        this.callback.activity.scrollWrap.onRefreshComplete();
    }
}
