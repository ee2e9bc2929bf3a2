/*
 * Turns a follow-list response into list rows. A return_code of 1000 appends the parsed user_list
 * and updates lastRid, and an empty page only shows a no-more-data toast. Any other code shows
 * return_info as a toast. The pull-to-refresh state is ended after the try block.
 */
package app.my.callbacks;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FollowUser;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ParseFollowListTask implements Runnable {

    public final FollowListCallback owner;
    public final String response;

    public ParseFollowListTask(FollowListCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<FollowUser> list = JsonUtil.parseList(data.getString("user_list"), new FollowUser());
                if (list.size() > 0) {
                    owner.activity.users.addAll(list);
                    owner.activity.adapter.notifyDataSetChanged();
                    // lastRid is read from the last element of the whole users list after
                    // appending, so it holds the rid of the most recently added row.
                    owner.activity.lastRid = owner.activity.users.get(owner.activity.users.size() - 1).getRid();
                } else {
                    UiUtil.showToastResource(owner.activity.context, R.string.no_more_data);
                }
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception ignored) {}
        owner.activity.scrollView.onRefreshComplete();
    }
}
