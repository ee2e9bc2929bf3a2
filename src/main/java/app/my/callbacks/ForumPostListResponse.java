/*
 * Parses a page of forum posts for the pet profile on the UI thread. New posts are appended, and
 * the pid of the last one is kept as lastId. If nothing arrives and no posts are held, the list is
 * hidden and an empty placeholder is shown. The refresh animation ends after each path through the
 * try.
 */
package app.my.callbacks;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ForumPostListResponse implements Runnable {

    public final PetPostsCallback owner;
    public final String body;

    public ForumPostListResponse(PetPostsCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(body);
            if (obj.getInt("return_code") == 1000) {
                JSONObject info = new JSONObject(obj.getString("data"));
                List<ForumPost> list = JsonUtil.parseList(info.getString("post_list"), new ForumPost());
                if (list.size() > 0) {
                    owner.activity.posts.addAll(list);
                    // lastId takes the pid of the final parsed post; for example, posts with pids
                    // 30, 29, 28 leave lastId at 28.
                    owner.activity.lastId = list.get(list.size() - 1).getPid();
                    owner.activity.postAdapter.notifyDataSetChanged();
                } else if (owner.activity.posts.size() == 0) {
                    owner.activity.emptyView.setVisibility(View.VISIBLE);
                    owner.activity.postList.setVisibility(View.GONE);
                    owner.activity.emptyView.setEmptyIconAndText(R.drawable.icon_empty_list,"\u6ca1\u6709\u732b\u54aa\u5e16\u5b50");
                }
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignored) {

        }
        owner.activity.refreshView.onRefreshComplete();
    }
}
