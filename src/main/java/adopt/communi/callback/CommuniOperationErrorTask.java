/*
 * After a failed operation request, toasts the message and hides the detail activity's loading
 * indicator.
 */
package adopt.communi.callback;

import app.util.UiUtil;

public class CommuniOperationErrorTask implements Runnable
{
	public final CommuniOperationCallback holder;
	public final String message;

	public CommuniOperationErrorTask(CommuniOperationCallback holder,
	                                 String message)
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
