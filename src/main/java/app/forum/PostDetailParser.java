/*
 * Parses the post detail response on the UI thread and fills the shared state of
 * ForumPostInfoActivity: the post, replies, likes, share data, follow and collect flags, pet,
 * topic and ad view. It then calls invokeBindPost to render them. The lists are cleared and
 * refilled in place, so the adapters holding them see the new content. A code other than 1000
 * toasts return_info and closes the activity.
 */
package app.forum;

import android.view.View;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;
import com.dravodor.mobile.bean.FeedAdInfo;
import com.dravodor.mobile.bean.ForumLike;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.ForumReply;
import com.dravodor.mobile.bean.ForumTopic;
import com.dravodor.mobile.bean.ShareBean;
import com.dravodor.mobile.bean.UserPet;

import java.util.List;

import app.util.JsonUtil;
import app.util.UiUtil;
import org.json.JSONObject;

public class PostDetailParser implements Runnable {
    public final PostDetailCallback callback;
    public final String json;

    public PostDetailParser(PostDetailCallback callback, String json) {
        this.callback = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            if (object.getInt("return_code") == 1000) {
                // data is a JSON string rather than a nested object, so it is parsed a second
                // time; each section inside it is likewise read as a string and handed to
                // JsonUtil.
                JSONObject data = new JSONObject(object.getString("data"));
                ForumPost post = JsonUtil.parseObject(data.getString("post_info"), new ForumPost());
                List<ForumReply> replies = JsonUtil.parseList(data.getString("reply_list"), new ForumReply());
                List<ForumLike> likes = JsonUtil.parseList(data.getString("like_list"), new ForumLike());
                callback.activity.shareBean = JsonUtil.parseObject(data.getString("share"), new ShareBean());
                callback.activity.followState = data.getInt("is_follow");
                // Both user ids passed to the reply adapter are the post author's uid.
                callback.activity.replyAdapter.setUserIds(post.getUid(), post.getUid());
                callback.activity.replies.clear();
                callback.activity.replies.addAll(replies);
                callback.activity.postAdapter.setFollowState(callback.activity.followState);
                callback.activity.posts.clear();
                callback.activity.posts.add(post);
                callback.activity.likes.clear();
                callback.activity.likes.addAll(likes);
                // Any nonzero is_collect counts as collected; for example, 2 sets collected to
                // true.
                if (data.getInt("is_collect") == 0) {
                    callback.activity.collected = false;
                } else {
                    callback.activity.collected = true;
                }
                callback.activity.pet = JsonUtil.parseObject(data.getString("cat_info"), new UserPet());
                // topic_info is optional; when it is absent, the topic set earlier stays in place.
                if (data.has("topic_info")) {
                    callback.activity.topic = JsonUtil.parseObject(data.getString("topic_info"), new ForumTopic());
                }
                FeedAdInfo adInfo = null;
                if (data.has("ad_info")) {
                    adInfo = JsonUtil.parseObject(data.getString("ad_info"), new FeedAdInfo());
                }
                // The ad is shown only when ad_info exists and its aid is positive; a missing
                // section or an aid of 0 hides the ad view.
                if (adInfo != null && adInfo.getAid() > 0) {
                    callback.activity.adView.setData(adInfo);
                } else {
                    callback.activity.adView.setVisibility(View.GONE);
                }
                ForumPostInfoActivity.invokeBindPost(callback.activity);
            } else {
                UiUtil.showToast(callback.activity.context, object.getString("return_info"));
                callback.activity.finish();
            }
        } catch (Exception e) {
            // ignore
        }
        // Sits outside the try, so the refresh indicator stops even after a swallowed exception or
        // a finish.
        callback.activity.refreshView.onRefreshComplete();
    }
}
