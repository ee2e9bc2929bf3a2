package app.activity.callback;

import app.util.UiUtil;

/**
 * @desc Richtext未知错误
 */
public class NodeErrorTask implements Runnable {

	public final NodeRichtextCallback owner;
	public final String message;

	public NodeErrorTask(NodeRichtextCallback owner, String message) {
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
