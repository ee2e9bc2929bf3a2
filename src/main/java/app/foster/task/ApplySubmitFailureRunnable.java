package app.foster.task;

import app.util.UiUtil;

/**
 * Shows the apply submit failure on the UI thread, then ends the progress dialog.
 */
public class ApplySubmitFailureRunnable implements Runnable
{

	public final ApplySubmitCallback owner;
	public final String message;

	public ApplySubmitFailureRunnable(ApplySubmitCallback owner, String message)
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
