/*
 * Fills the chat screen with the peer's data from a user-info response: peerUser, blockedStatus
 * and the title set to the nickname.
 */
package app.chat.callback;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.bean.UserInfo;

import org.json.JSONObject;

public class UserInfoTask implements Runnable {
	public final UserInfoCallback owner;
	public final String json;

	public UserInfoTask(UserInfoCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {
				jsonObject = new JSONObject(jsonObject.getString("data"));
				owner.activity.peerUser = JsonUtil.parseObject(jsonObject.getString("user_info"),
						new UserInfo());
				// is_user_black is stored as blockedStatus.
				owner.activity.blockedStatus = jsonObject.getInt("is_user_black");
				owner.activity.titleView.setText(owner.activity.peerUser.getNickname());
			} else {
				// Any code other than 1000 shows return_info and closes the chat. A parse
				// exception leaves the screen open without peer data.
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
				owner.activity.finish();
			}
		} catch (Exception e) {
		}
	}
}
