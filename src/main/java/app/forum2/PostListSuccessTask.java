/*
 * Parses a post-list response on the UI thread, appends the page to the fragment's posts and moves
 * its lastId cursor to the last post's updated time. Any return_code other than 1000 shows
 * return_info as a toast instead.
 */
package app.forum2;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FeedAdInfo;
import com.dravodor.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

/**
 * 帖子列表成功
 */
public class PostListSuccessTask implements Runnable {

    public final PostListCallback callback;
    public final String json;

    public PostListSuccessTask(PostListCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                List<ForumPost> posts = JsonUtil.parseList(data.getString("post_list"), new ForumPost());

                FeedAdInfo adInfo = null;
                if (data.has("ad_info")) {
                    adInfo = JsonUtil.parseObject(data.getString("ad_info"), new FeedAdInfo());
                }

                if (posts.size() > 0) {
                    // A feed ad is attached only when the page has more than two posts and the ad
                    // id is positive; with three posts it goes onto the second, index 1, and its
                    // id is recorded in adIds.
                    if (posts.size() > 2 && adInfo != null && adInfo.getAid() > 0) {
                        posts.get(1).setFeed_ad(adInfo);
                        callback.fragment.adIds.add(adInfo.getAid());
                    }

                    callback.fragment.posts.addAll(posts);
                    callback.fragment.lastId = posts.get(posts.size() - 1).getUpdated_time();
                } else {
                    // An empty page leaves posts and lastId unchanged.
                    UiUtil.showToastResource(callback.fragment.getActivity(), R.string.no_more_data);
                }
                callback.fragment.postAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(callback.fragment.getActivity(), jsonObject.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Runs whether parsing succeeded or threw, since the exception is swallowed, so the
        // refresh indicator always stops.
        callback.fragment.refreshLayout.onRefreshComplete();
    }
}
