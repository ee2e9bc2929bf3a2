/*
 * Runs on the UI thread when PaySuccessCallback reports a failure, showing the message and closing
 * the activity's loading indicator.
 */
package app.donate.callback;

import app.util.UiUtil;

public class PayFailureTask implements Runnable {
	public final PaySuccessCallback owner;
	public final String error;

	public PayFailureTask(PaySuccessCallback owner, String error) {
		super();
		this.owner = owner;
		this.error = error;
	}

	@Override
	public void run() {
		// 支付错误提醒
		UiUtil.showToast(owner.activity.context, error);
		owner.activity.hideLoading();
	}
}
