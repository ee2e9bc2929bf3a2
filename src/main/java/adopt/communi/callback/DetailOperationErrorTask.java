/*
 * After a failed detail operation request, toasts the message and hides the detail activity's
 * loading indicator.
 */
package adopt.communi.callback;

import app.util.UiUtil;

public class DetailOperationErrorTask implements Runnable
{
	public final DetailOperationCallback holder;
	public final String message;

	public DetailOperationErrorTask(DetailOperationCallback holder,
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
