/*
 * Applies a duty-list response on the UI thread. On return code 1000 it parses the posts and the
 * duty info, replaces the activity's posts in place and updates the views. Any other code shows
 * return_info as a toast. The refresh state ends in every case, including a swallowed exception.
 */
package app.adopt.duty;

import com.dravodor.mobile.activity.adopt.duty.AdoptDutyListAdopterActivity;
import com.dravodor.mobile.bean.AdoptDuty;
import com.dravodor.mobile.bean.DutyPost;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class DutyListRefreshTask implements Runnable {
    public final DutyListLoadCallback parent;
    public final String json;

    public DutyListRefreshTask(DutyListLoadCallback parent, String json) {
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
                // duty_info is read before posts is cleared, so a missing key throws here and
                // leaves the old posts in place.
                parent.activity.adoptDuty = JsonUtil.parseObject(data.getString("duty_info"), new AdoptDuty());
                // Clearing and refilling keeps the same list object, so anything holding it sees
                // the new entries.
                parent.activity.posts.clear();
                parent.activity.posts.addAll(posts);
                AdoptDutyListAdopterActivity.invokeUpdateViews(parent.activity);
            }
            else {
                UiUtil.showToast(parent.activity.context, result.getString("return_info"));
            }
        }
        catch (Exception ignored) {
        }
        parent.activity.refreshScrollView.onRefreshComplete();
        parent.activity.stopRefreshing();
    }
}
