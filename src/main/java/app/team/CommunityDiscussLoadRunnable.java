/*
 * Parses one page of discussion posts on the UI thread, appends them to the activity's list and
 * stores the updated time of the page's last post in lastUpdatedTime.
 */
package app.team;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class CommunityDiscussLoadRunnable implements Runnable {

    public final CommunityDiscussRequestCallback parent;
    public final String response;

    public CommunityDiscussLoadRunnable(CommunityDiscussRequestCallback parent, String response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(response);
            // The data field holds a nested JSON string, so it is parsed a second time before
            // post_list is read.
            if (object.getInt("return_code") == 1000) {
                object = new JSONObject(object.getString("data"));
                List<ForumPost> list = JsonUtil.parseList(object.getString("post_list"),
                        new ForumPost());
                // An empty page leaves lastUpdatedTime unchanged and shows the no-more-data toast.
                // Posts are only appended here; CommunityDiscussRefreshListener clears the list on
                // pull-down.
                if (list.size() > 0) {
                    parent.activity.posts.addAll(list);
                    parent.activity.lastUpdatedTime = list.get(list.size() - 1).getUpdated_time();
                } else {
                    UiUtil.showToastResource(parent.activity.context, R.string.no_more_data);
                }
                parent.activity.postAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(parent.activity.context, object.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // This call sits after the try, so the refresh indicator stops on success, on any other
        // return code and on a parse exception alike.
        parent.activity.scrollWrap.onRefreshComplete();
    }
}
