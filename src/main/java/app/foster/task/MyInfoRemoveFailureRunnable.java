/*
 * On the UI thread, shows the failure message of a remove request in a toast and hides the loading
 * indicator of FosterMyInfoActivity, leaving nodeFiles unchanged.
 */
package app.foster.task;

import app.util.UiUtil;

public class MyInfoRemoveFailureRunnable implements Runnable
{

	public final MyInfoRemoveCallback owner;
	public final String message;

	public MyInfoRemoveFailureRunnable(MyInfoRemoveCallback owner, String message)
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
