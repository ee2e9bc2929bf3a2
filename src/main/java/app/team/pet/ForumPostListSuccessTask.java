/*
 * Runs on the UI thread to parse a forum post list response for the profile activity. When
 * return_code is 1000, it appends the posts, remembers the last post's pid for paging and redraws
 * the adapter.
 */
package app.team.pet;

import com.dravodor.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;

public class ForumPostListSuccessTask implements Runnable {
    public final ForumPostResponseCallback callback;
    public final String response;

    public ForumPostListSuccessTask(ForumPostResponseCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override public void run() {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List<ForumPost> list = JsonUtil.parseList(data.getString("post_list"), new ForumPost());
                if (list.size() > 0) {
                    callback.activity.posts.addAll(list);
                    // The pid of the final parsed entry becomes the paging cursor, so pids 9, 8, 7
                    // leave lastPostId at 7. An empty page leaves it unchanged.
                    callback.activity.lastPostId = list.get(list.size() - 1).getPid();
                }
                callback.activity.postAdapter.notifyDataSetChanged();
            }
        } catch(Exception e) {
            // a malformed response is ignored
        }
        // Reached after success, after any other code and after a swallowed parse error, so the
        // refresh ends in each case.
        callback.activity.scrollView.onRefreshComplete();
    }
}
