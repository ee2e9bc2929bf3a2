/*
 * Drives paging on FosterMyOrderActivity: pulling up loads more orders using the current lastId,
 * and pulling down starts the list over.
 */
package app.foster.task;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.foster.FosterMyOrderActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MyOrderRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView>
{

	public final FosterMyOrderActivity activity;

	public MyOrderRefreshListener(FosterMyOrderActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		FosterMyOrderActivity.reloadOrders(activity);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		// lastId is reset and the list emptied before the reload, so the appends in
		// MyOrderLoadRunnable rebuild the list from lastId 0 instead of adding to the old entries.
		activity.lastId = 0;
		activity.orders.clear();
		activity.orderAdapter.notifyDataSetChanged();
		FosterMyOrderActivity.reloadOrders(activity);
	}
}
