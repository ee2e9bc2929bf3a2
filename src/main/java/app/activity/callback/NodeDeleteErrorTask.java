/*
 * UI-thread task the delete callback posts on failure; it reaches the activity through its owner.
 */
package app.activity.callback;

import app.util.UiUtil;

/**
 * @desc Richtext未知错误
 */
public class NodeDeleteErrorTask implements Runnable {

	public final NodeDeleteCallback owner;
	/**
	 * Failure message from the request, shown unchanged.
	 */
	public final String message;

	public NodeDeleteErrorTask(NodeDeleteCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// Shows the failure message and hides the loading view.
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.hideLoading();
	}

}
