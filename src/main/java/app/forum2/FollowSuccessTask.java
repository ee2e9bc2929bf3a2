/*
 * Appends a page of followed posts to the fragment's list on the UI thread. The response data
 * holds post_list as JSON text, which is parsed into ForumPost beans and added to fragment.posts
 * before the adapter is notified.
 */
package app.forum2;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * 获取更多帖子成功
 */
public class FollowSuccessTask implements Runnable {

    public final FollowCallback callback;
    public final String json;

    public FollowSuccessTask(FollowCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("return_code") == 1000) {
                // data is itself a JSON string, so it is parsed a second time; post_list is read
                // as a string the same way.
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                List<ForumPost> posts = JsonUtil.parseList(data.getString("post_list"), new ForumPost());
                // An empty page keeps lastId and shows the no-more-data toast, so the next load
                // asks with the same cursor.
                if (posts.size() > 0) {
                    callback.fragment.posts.addAll(posts);
                    // This path uses the pid of the last post in the whole list as the cursor,
                    // unlike the post list path, which uses updated_time.
                    callback.fragment.lastId = callback.fragment.posts.get(callback.fragment.posts.size() - 1).getPid();
                } else {
                    UiUtil.showToastResource(callback.fragment.getActivity(), R.string.no_more_data);
                }
                // Runs for an empty page too, redrawing unchanged data.
                callback.fragment.postAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(callback.fragment.getActivity(), jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Sits after the try so that parse errors and server errors both stop the refresh.
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
