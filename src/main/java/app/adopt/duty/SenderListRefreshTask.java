/*
 * Applies the sender's duty-list response on the UI thread. On return code 1000 the parsed post
 * list replaces the activity's posts in place and the views update. Any other code shows
 * return_info as a toast.
 */
package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListSenderActivity;
import com.dravodor.mobile.bean.DutyPost;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class SenderListRefreshTask implements Runnable {
    public final SenderListLoadCallback parent;
    public final String json;

    public SenderListRefreshTask(SenderListLoadCallback parent, String json) {
        this.parent = parent;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                List posts = JsonUtil.parseList(data.getString("post_list"), new DutyPost());
                // A missing post_list throws before this clear, so the previous posts stay
                // untouched.
                parent.activity.posts.clear();
                parent.activity.posts.addAll(posts);
                AdoptDutyListSenderActivity.invokeUpdateViews(parent.activity);
            }
            else {
                UiUtil.showToast(parent.activity.context, result.getString("return_info"));
            }
        }
        catch (Exception ignored) {
        }
        // Runs after success, an error code or a swallowed exception alike, so the refresh always
        // ends.
        parent.activity.refreshScrollView.onRefreshComplete();
        parent.activity.stopRefreshing();
    }
}
