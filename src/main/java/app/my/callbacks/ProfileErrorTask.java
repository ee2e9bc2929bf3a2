/*
 * Shows the error as a toast and stops the profile's pull-to-refresh.
 */
package app.my.callbacks;

import app.util.UiUtil;

public class ProfileErrorTask implements Runnable {
	public final ProfileCallback owner;
	public final String message;

	public ProfileErrorTask(ProfileCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.scrollView.onRefreshComplete();
	}
}
