/*
 * Fills the profile screen from one response: the user info, the follow and black states, the
 * foster, sender and breeder ids, the marks and the first page of posts. It then calls
 * accessRefreshUi. Any other code shows return_info and still redraws. A missing required key
 * throws, which skips the redraw, but the refresh view always completes.
 */
package app.my.callbacks;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.my.ProfileActivity;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.bean.UserMark;

import java.util.List;

import org.json.JSONObject;

public class ProfileLoadTask implements Runnable {
	public final ProfileCallback owner;
	public final String json;

	public ProfileLoadTask(ProfileCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				jsonObject = new JSONObject(jsonObject.getString("data"));
				List<ForumPost> posts = JsonUtil.parseList(jsonObject.getString("post_list"), new ForumPost());
				owner.activity.userInfo = JsonUtil.parseObject(jsonObject.getString("user_info"),
						new UserInfo());
				// followState is read later by FollowToggleTask; is_sender is stored as shopId.
				owner.activity.followState = jsonObject.getInt("is_follow");
				owner.activity.blackState = jsonObject.getInt("is_user_black");
				owner.activity.fosterId = jsonObject.getInt("foster_id");
				owner.activity.shopId = jsonObject.getInt("is_sender");
				// breeder_id and usermark_list are optional; when absent, breederId and marks keep
				// their earlier values.
				if (jsonObject.has("breeder_id")) {
					owner.activity.breederId = jsonObject.getInt("breeder_id");
				}
				if (jsonObject.has("usermark_list")) {
					owner.activity.marks = JsonUtil.parseList(jsonObject.getString("usermark_list"), new UserMark());
				}
				// The post list is replaced, by nothing if the page is empty; only a non-empty page
				// moves lastPostId, the paging cursor.
				owner.activity.posts.clear();
				if (posts.size() > 0) {
					owner.activity.posts.addAll(posts);
					owner.activity.lastPostId = posts.get(posts.size() - 1).getPid();
				}
			} else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
			ProfileActivity.accessRefreshUi(owner.activity);
		} catch (Exception e) {
		}
		owner.activity.scrollView.onRefreshComplete();
	}
}
