/*
 * Handles one page of a topic's posts on the UI thread: it parses the response, stores and shows
 * the topic header on the first page, appends the posts and moves the paging cursor. The cursor is
 * lastUpdatedTime, shared with the activity: zero means no page has been added yet, and each
 * non-empty page sets it to its last post's updated_time.
 */
package app.forum;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.forum.ForumTopicActivity;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.ForumTopic;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class LoadPostsTask implements Runnable {
    public final TopicLoadCallback callback;
    public final String json;
    public LoadPostsTask(TopicLoadCallback topicLoadCallback, String json){
        this.callback = topicLoadCallback;
        this.json = json;
    }
    @Override
    public void run(){
        try {
            JSONObject response = new JSONObject(json);
            if (response.getInt("return_code") == 1000) {
                // data arrives as a JSON string nested inside the response, so it is parsed a
                // second time.
                JSONObject data = new JSONObject(response.getString("data"));
                List<ForumPost> posts = JsonUtil.parseList(data.getString("post_list"), new ForumPost());
                // first page also carries the topic header
                if (callback.activity.lastUpdatedTime == 0){
                    callback.activity.topic = JsonUtil.parseObject(data.getString("topic_info"), new ForumTopic());
                    ForumTopicActivity.showTopic(callback.activity);
                }
                // An empty page leaves lastUpdatedTime unchanged; if that happens on the first
                // page it stays 0, so the next load fetches and shows the topic header again.
                if (posts.size() > 0){
                    callback.activity.posts.addAll(posts);
                    // The last post in the page becomes the cursor: if its updated_time is 1700,
                    // lastUpdatedTime becomes 1700 and later pages skip the topic header branch.
                    callback.activity.lastUpdatedTime = posts.get(posts.size() - 1).getUpdated_time();
                    callback.activity.forumPostAdapter.notifyDataSetChanged();
                } else {
                    UiUtil.showToastResource(callback.activity.context,R.string.no_more_data);
                }
            } else {
                UiUtil.showToast(callback.activity.context,response.getString("return_info"));
            }
        } catch (Exception ignored){}
        // This runs whatever the outcome, including parse errors swallowed above, so the scroll
        // refresh ends in every case.
        callback.activity.scrollWrap.onRefreshComplete();
    }
}
