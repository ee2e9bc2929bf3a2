/*
 * Runs on the UI thread after the token request fails and toasts the message through the
 * callback's activity context; the path is not used here.
 */
package app.foster.task;

import app.util.UiUtil;

/**
 * Shows the failure message only; no progress dialog is dismissed.
 */
public class MyInfoPhotoTokenFailureRunnable implements Runnable
{

	public final MyInfoPhotoTokenCallback owner;
	public final String message;

	public MyInfoPhotoTokenFailureRunnable(MyInfoPhotoTokenCallback owner, String message)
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
