/*
 * On the UI thread, shows the failure message of the info load in a toast and ends the scroll
 * view's pull-to-refresh so its spinner stops.
 */
package app.foster.task;

import app.util.UiUtil;

public class MyInfoFailureRunnable implements Runnable
{

	public final MyInfoRequestCallback owner;
	public final String message;

	public MyInfoFailureRunnable(MyInfoRequestCallback owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run()
	{
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.scrollWrap.onRefreshComplete();
	}
}
