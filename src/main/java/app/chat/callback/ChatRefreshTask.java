/*
 * Runnable that makes the chat screen reached through the MessageListTask's callback poll for new
 * messages again.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;

public class ChatRefreshTask implements Runnable {
	public final MessageListTask owner;

	public ChatRefreshTask(MessageListTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ChatActivity.readNewMessage(owner.owner.activity);
	}
}
