/*
 * UI-thread task built with a ForumPostsCallback, which reaches the owner activity's context and
 * scrollView.
 */
package app.my.callbacks;

import app.util.UiUtil;

/**
 * Shows a post-loading error and stops the profile's refresh indicator.
 */
public class ForumPostsErrorTask implements Runnable {
	public final ForumPostsCallback owner;
	public final String message;

	public ForumPostsErrorTask(ForumPostsCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
		// Stopping the refresh here keeps the indicator from spinning after a failed load.
		owner.activity.scrollView.onRefreshComplete();
	}
}
