/*
 * Shows the error message of a failed follow request as a toast.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class FollowToggleErrorTask implements Runnable {
	public final FollowToggleCallback owner;
	public final String message;

	public FollowToggleErrorTask(FollowToggleCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
	}
}
