/*
 * Appends one page of forum posts to the profile screen. The pid of the last post becomes
 * lastPostId, and an empty page shows a "no more data" toast. The refresh view is completed on
 * every path.
 */
package app.my.callbacks;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;

import java.util.List;

import org.json.JSONObject;

public class ForumPostsLoadTask implements Runnable {
	public final ForumPostsCallback owner;
	public final String json;

	public ForumPostsLoadTask(ForumPostsCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				List<ForumPost> posts = JsonUtil
						.parseList(new JSONObject(jsonObject.getString("data")).getString("post_list"), new ForumPost());
				if (posts.size() > 0) {
					owner.activity.posts.addAll(posts);
					// lastPostId moves only when the page has posts.
					owner.activity.lastPostId = posts.get(posts.size() - 1).getPid();
					owner.activity.postAdapter.notifyDataSetChanged();
				} else {
					UiUtil.showToastResource(owner.activity.context, R.string.no_more_data);
				}
			} else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		} catch (Exception e) {
		}
		owner.activity.scrollView.onRefreshComplete();
	}
}
