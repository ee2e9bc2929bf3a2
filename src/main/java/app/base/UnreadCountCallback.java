package app.base;

import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.MainActivity;

import org.json.JSONObject;

import app.api.ResultCallback;

/**
 * Answer to message/unreadNum: stores the unread notices, conversation messages and
 * customer-service messages, then has the main screen redraw its badges.
 */
public class UnreadCountCallback implements ResultCallback<String> {

	private final MainActivity activity;

	public UnreadCountCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String data) {
		try {
			JSONObject json = new JSONObject(data);
			if (json.getInt("return_code") == 1000) {
				JSONObject dataObj = new JSONObject(json.getString("data"));
				YMApplication.getInstance().setNotificationCount(dataObj.optInt("notice_num"));
				YMApplication.getInstance().setChatUnreadCount(dataObj.optInt("chat_num"));
				YMApplication.getInstance().setStaffUnreadCount(dataObj.optInt("kefu_num"));
				activity.refreshUi();
			}
		} catch (Exception ignored) {
		}
	}

	@Override
	public void onFailure(String code, String message) {
	}
}
