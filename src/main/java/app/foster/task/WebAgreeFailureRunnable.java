package app.foster.task;

import app.util.UiUtil;

/**
 * Shows why the agreement could not be submitted; the page stays open.
 */
public class WebAgreeFailureRunnable implements Runnable
{

	public final WebAgreeCallback owner;
	public final String message;

	public WebAgreeFailureRunnable(WebAgreeCallback owner, String message)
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
