/*
 * Parses a like-list page on the UI thread and appends it to activity.likes. A return_code of 1000
 * marks success; any other code toasts return_info. An empty or null page shows the empty view and
 * hides the list only while no likes are loaded, so an empty later page leaves the shown list as
 * it is.
 */
package app.forum;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumLike;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ParseLikesTask implements Runnable {
    public final String response;
    public final LikeLoadCallback callback;

    public ParseLikesTask(LikeLoadCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject dataObj = new JSONObject(json.getString("data"));
                List<ForumLike> list = JsonUtil.parseList(dataObj.getString("like_list"), new ForumLike());
                if (list == null || list.size() == 0) {
                    if (callback.activity.likes.size() == 0) {
                        callback.activity.emptyView.setVisibility(View.VISIBLE);
                        callback.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list, "暂时没有人点赞");
                        callback.activity.listView.setVisibility(View.GONE);
                    }
                } else {
                    callback.activity.likes.addAll(list);
                    callback.activity.likeAdapter.notifyDataSetChanged();
                    // lastId becomes the lid of the last like now loaded; after a page ending with
                    // lid 25, lastId is 25.
                    callback.activity.lastId = callback.activity.likes.get(callback.activity.likes.size() - 1).getLid();
                }
            } else {
                UiUtil.showToast(callback.activity.context, json.getString("return_info"));
            }
        } catch (Exception ignored) {

        }
        // Reached after success, an error code or any exception, so the pull-to-refresh animation
        // stops on every path.
        callback.activity.listView.onRefreshComplete();
    }
}
