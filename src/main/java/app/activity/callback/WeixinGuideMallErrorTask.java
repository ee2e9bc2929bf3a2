/*
 * UI-thread task for a failed mall info request; it shows the message from the request as a toast.
 */
package app.activity.callback;

import app.util.UiUtil;

/**
 * @desc 商铺信息加载错误Runnable
 */
public class WeixinGuideMallErrorTask implements Runnable {

	public final WeixinGuideMallCallback owner;
	/**
	 * Message text from the failed request, shown unchanged.
	 */
	public final String message;

	public WeixinGuideMallErrorTask(WeixinGuideMallCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		// Unlike the other error tasks, this one does not hide the loading view.
		UiUtil.showToast(owner.activity.context, message);
	}

}
