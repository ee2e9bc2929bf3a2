/*
 * After a failed list request, toasts the message and ends the refreshLayout pull-to-refresh
 * state.
 */
package adopt.communi.callback;

import app.util.UiUtil;

public class CommuniListErrorTask implements Runnable
{
	public final CommuniListCallback holder;
	public final String message;

	public CommuniListErrorTask(CommuniListCallback holder, String message)
	{
		this.holder = holder;
		this.message = message;
	}

	@Override
	public void run()
	{
		UiUtil.showToast(holder.activity.context, message);
		holder.activity.refreshLayout.onRefreshComplete();
	}
}
