/*
 * After a failed pet operation request, toasts the message and hides the loading indicator.
 */
package adopt.communi.callback;

import app.util.UiUtil;

public class PetOperationErrorTask implements Runnable
{
	public final PetOperationCallback holder;
	public final String message;

	public PetOperationErrorTask(PetOperationCallback holder, String message)
	{
		this.holder = holder;
		this.message = message;
	}

	@Override
	public void run()
	{
		UiUtil.showToast(holder.activity.context, message);
		holder.activity.hideLoading();
	}
}
