package app.foster.task;

import app.util.UiUtil;

/**
 * Shows the apply info load failure on the UI thread, then ends the refresh and the progress dialog.
 */
public class ApplyIndexFailureRunnable implements Runnable
{

	public final ApplyIndexCallback owner;
	public final String message;

	public ApplyIndexFailureRunnable(ApplyIndexCallback owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run()
	{
		UiUtil.showToast(owner.activity.context, message);
		owner.activity.scrollView.onRefreshComplete();
		owner.activity.hideLoading();
	}
}
