/*
 * On the UI thread, shows the failure message of an add-node request in a toast and hides the
 * loading indicator of FosterMyInfoActivity.
 */
package app.foster.task;

import app.util.UiUtil;

public class MyInfoAddNodeFailureRunnable implements Runnable
{

	public final MyInfoAddNodeCallback owner;
	public final String message;

	public MyInfoAddNodeFailureRunnable(MyInfoAddNodeCallback owner, String message)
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
