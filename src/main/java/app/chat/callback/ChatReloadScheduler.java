/*
 * Runs on the UI thread when a message-list request fails; one second later a ChatReloadTask asks
 * for messages again.
 */
package app.chat.callback;

import android.os.Handler;

public class ChatReloadScheduler implements Runnable {
	public final MessageListCallback owner;

	public ChatReloadScheduler(MessageListCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Retry polling after a failed request
		new Handler().postDelayed(new ChatReloadTask(this), 1000);
	}
}
