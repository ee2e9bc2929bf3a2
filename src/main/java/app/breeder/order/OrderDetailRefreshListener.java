package app.breeder.order;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.order.BreederOrderDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// Reloads the order detail when the scroll view is pulled to refresh
public class OrderDetailRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

	public final BreederOrderDetailActivity activity;

	public OrderDetailRefreshListener(BreederOrderDetailActivity activity) {
		this.activity = activity;
	}

	/**
	 * Pull-to-refresh callback; every pull reloads the whole detail, since there is no paging on
	 * this screen.
	 */
	@Override
	public void onRefresh(PullToRefreshBase<ScrollView> v) {
		// Uses the activity's static reload entry point, so the listener keeps no state of its
		// own.
		BreederOrderDetailActivity.loadDetail(activity);
	}
}
