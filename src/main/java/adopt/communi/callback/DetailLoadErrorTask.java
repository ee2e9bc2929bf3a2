/*
 * After a failed detail request, toasts the message, then clears both the loading indicator and
 * the pull-to-refresh state.
 */
package adopt.communi.callback;

import app.util.UiUtil;

public class DetailLoadErrorTask implements Runnable
{
	public final DetailLoadCallback holder;
	public final String message;

	public DetailLoadErrorTask(DetailLoadCallback holder, String message)
	{
		this.holder = holder;
		this.message = message;
	}

	@Override
	public void run()
	{
		UiUtil.showToast(holder.activity.context, message);
		holder.activity.hideLoading();
		holder.activity.refreshLayout.onRefreshComplete();
	}
}
