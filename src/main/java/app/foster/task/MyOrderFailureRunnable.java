/*
 * On the UI thread, shows the order-list failure message in a toast and completes the refresh on
 * refreshLayout so its pull header or footer closes.
 */
package app.foster.task;

import app.util.UiUtil;

public class MyOrderFailureRunnable implements Runnable
{

	public final MyOrderCallback owner;
	public final String message;

	public MyOrderFailureRunnable(MyOrderCallback owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run()
	{
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.refreshLayout.onRefreshComplete();
	}
}
