/*
 * A pull up calls loadList with lastId left as it is. A pull down first resets lastId to 0,
 * empties the orders and redraws, then loads again.
 */
package app.breeder.order;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.order.BreederOrderListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// Loads more orders on one pull direction, restarts the list on the other
public class OrderListPullListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	public final BreederOrderListActivity activity;

	public OrderListPullListener(BreederOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> v) {
		BreederOrderListActivity.loadList(activity);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> v) {
		// 0 is the starting point. OrderListSuccessTask then moves lastId to the oid of the last
		// order in each page.
		activity.lastId = 0;
		activity.orders.clear();
		// The adapter is told before the request goes out, so the cleared rows disappear right
		// away.
		activity.orderAdapter.notifyDataSetChanged();
		BreederOrderListActivity.loadList(activity);
	}
}
