/*
 * Parses a follow-feed page on the UI thread, appends its posts to activity.posts and records the
 * pid of the last post in lastId. A return_code of 1000 is success; other codes toast return_info.
 */
package app.forum;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ParsePostsTask implements Runnable {
    public final String response;
    public final FollowPostsCallback callback;

    public ParsePostsTask(FollowPostsCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject dataObj = new JSONObject(json.getString("data"));
                List<ForumPost> list = JsonUtil.parseList(dataObj.getString("post_list"), new ForumPost());
                // An empty page keeps lastId as it was and tells the user there is no more data,
                // while the adapter is still notified below.
                if (list.size() > 0) {
                    callback.activity.posts.addAll(list);
                    // After a page ending with pid 80, lastId is 80.
                    callback.activity.lastId = callback.activity.posts.get(callback.activity.posts.size() - 1).getPid();
                } else {
                    UiUtil.showToastResource(callback.activity.context, R.string.no_more_data);
                }
                callback.activity.postAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception ignored) {

        }
        // Reached on every path, exceptions included, so the refresh view always stops.
        callback.activity.refreshView.onRefreshComplete();
    }
}
