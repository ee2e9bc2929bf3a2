/*
 * Runs on the UI thread after ApplyEditRequestCallback reports a failure, and shows the failure
 * message as a toast on the owning activity.
 */
package app.foster.task;

import app.util.UiUtil;

public class ApplyEditFailureRunnable implements Runnable
{

	public final ApplyEditRequestCallback owner;
	public final String message;

	public ApplyEditFailureRunnable(ApplyEditRequestCallback owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run()
	{
		UiUtil.showToast(owner.activity.context, message);
	}
}
