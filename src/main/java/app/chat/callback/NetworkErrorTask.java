/*
 * Runs after a failed user-info request: it shows a network toast and closes the chat screen.
 */
package app.chat.callback;

import app.util.UiUtil;

public class NetworkErrorTask implements Runnable {
	public final UserInfoCallback owner;

	public NetworkErrorTask(UserInfoCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, "请检查网络连接");
		owner.activity.finish();
	}
}
