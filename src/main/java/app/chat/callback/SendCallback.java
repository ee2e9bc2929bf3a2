/*
 * Result callback for sending one chat message. It keeps the sent MessageContent so that either
 * outcome task can find that local message by its send_time. Both outcomes are moved to the UI
 * thread.
 */
package app.chat.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.message.ChatActivity;
import com.dravodor.mobile.bean.MessageContent;

public class SendCallback implements ResultCallback<String> {
	public final ChatActivity activity;
	public final MessageContent content;

	public SendCallback(ChatActivity act, MessageContent content) {
		activity = act;
		this.content = content;
	}

	@Override
	public void onFailure(String account, String errorMessage) {
		activity.runOnUiThread(new SendFailureTask(this));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new SendResultTask(this, json));
	}
}
