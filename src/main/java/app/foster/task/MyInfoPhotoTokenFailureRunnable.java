/*
 * Cleans up after a failed photo token request, reaching the activity through
 * MyInfoPhotoTokenCallback; loading is hidden before the message is toasted.
 */
package app.foster.task;

import app.util.UiUtil;

/**
 * Hides loading and shows the failure message.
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
		owner.activity.hideLoading();
		UiUtil.showToast(owner.activity.context, message);
	}
}
