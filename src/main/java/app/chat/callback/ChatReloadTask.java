/*
 * Runnable posted by ChatReloadScheduler that calls ChatActivity.readNewMessage for its callback's
 * chat screen.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;

public class ChatReloadTask implements Runnable {
	public final ChatReloadScheduler owner;

	public ChatReloadTask(ChatReloadScheduler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ChatActivity.readNewMessage(owner.owner.activity);
	}
}
