/*
 * Shows a failed city-group request's message as a toast; WeixinGuideNewCallback posts it to the
 * UI thread.
 */
package app.activity.callback;

import app.util.UiUtil;

/**
 * @desc 微信城市群加载错误Runnable
 */
public class CityErrorTask implements Runnable {

	public final WeixinGuideNewCallback owner;
	public final String message;

	public CityErrorTask(WeixinGuideNewCallback owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		UiUtil.showToast(owner.activity.context, message);
	}

}
