/*
 * On the UI thread, shows the message of a failed checkout request in a toast and hides the
 * activity's loading indicator.
 */
package app.foster.task;

import app.util.UiUtil;

public class CheckoutFailureRunnable implements Runnable
{

	public final CheckoutCallback owner;
	public final String message;

	public CheckoutFailureRunnable(CheckoutCallback owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run()
	{
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.hideLoading();
	}
}
