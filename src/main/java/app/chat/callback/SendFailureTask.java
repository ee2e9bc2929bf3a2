/*
 * Marks the message as failed, finding the local message by the send_time of the sent
 * MessageContent.
 */
package app.chat.callback;

import com.dravodor.mobile.activity.message.ChatActivity;

public class SendFailureTask implements Runnable {
	public final SendCallback owner;

	public SendFailureTask(SendCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		ChatActivity.markSendFailed(owner.activity, owner.content.getSend_time());
	}
}
