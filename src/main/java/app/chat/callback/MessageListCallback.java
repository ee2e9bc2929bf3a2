/*
 * Result callback for a chat message-list request. Both outcomes move to the UI thread: a failure
 * goes to ChatReloadScheduler for a delayed retry, and a success goes to MessageListTask for
 * parsing.
 */
package app.chat.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.message.ChatActivity;

public class MessageListCallback implements ResultCallback<String> {
	public final ChatActivity activity;

	public MessageListCallback(ChatActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(String account, String errorMessage) {
		activity.runOnUiThread(new ChatReloadScheduler(this));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new MessageListTask(this, json));
	}
}
