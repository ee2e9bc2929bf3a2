/*
 * Applies a successful follow toggle to the profile screen. It updates the fan count and the
 * follow state, then redraws the count and the follow button.
 */
package app.my.callbacks;

import app.util.UiUtil;

import com.dravodor.mobile.activity.my.ProfileActivity;

import org.json.JSONObject;

public class FollowToggleTask implements Runnable {
	public final FollowToggleCallback owner;
	public final String json;

	public FollowToggleTask(FollowToggleCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				// A reply of 1000 means the state flipped. If followState was 1, a fan count of 10
				// becomes 9 and the state becomes 0. Any other value counts as not followed, so it
				// adds one and sets 1.
				if (owner.activity.followState == 1) {
					owner.activity.userInfo.setFan_num(owner.activity.userInfo.getFan_num() - 1);
					owner.activity.followState = 0;
				} else {
					owner.activity.userInfo.setFan_num(owner.activity.userInfo.getFan_num() + 1);
					owner.activity.followState = 1;
				}
				owner.activity.fanNumView.setText(owner.activity.userInfo.getFan_num() + "");
				ProfileActivity.accessRefreshFollowButton(owner.activity);
			} else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		} catch (Exception e) {
		}
	}
}
