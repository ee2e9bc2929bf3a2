/*
 * Parses the post list response on the UI thread. For code 1000 it appends the parsed posts to the
 * activity's list and refreshes the adapter; other codes toast return_info.
 */
package app.adopt.square;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.bean.DutyPost;

import java.util.List;

import org.json.JSONObject;

public class PostListSuccessTask implements Runnable {

    public final PostListCallback owner;
    public final String response;

    public PostListSuccessTask(
            final PostListCallback owner,
            final String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<DutyPost> list = JsonUtil.parseList(data.getString("post_list"), new DutyPost());
                // Posts are appended and never cleared, so each successful load adds to what is
                // already shown; an empty list still triggers notifyDataSetChanged.
                if (list.size() > 0) owner.activity.dutyPosts.addAll(list);
                owner.activity.dutyAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {}
        // Outside the try block, so the refresh state ends on every path.
        owner.activity.scrollView.onRefreshComplete();
    }

}
