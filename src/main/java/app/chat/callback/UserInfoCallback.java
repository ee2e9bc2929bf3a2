/*
 * Result callback for loading the chat peer's user info. On failure NetworkErrorTask closes the
 * screen, and on success UserInfoTask parses the reply; both run on the UI thread.
 */
package app.chat.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.message.ChatActivity;

public class UserInfoCallback implements ResultCallback<String> {
	public final ChatActivity activity;

	public UserInfoCallback(ChatActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(String account, String errorMessage) {
		activity.runOnUiThread(new NetworkErrorTask(this));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new UserInfoTask(this, json));
	}
}
