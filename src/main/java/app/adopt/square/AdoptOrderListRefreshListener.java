/*
 * Connects the order list's pull-to-refresh to a reload. Pulling down calls invokeLoadOrders on
 * the activity, and pulling up does nothing.
 */
package app.adopt.square;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.AdoptOrderListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class AdoptOrderListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private final AdoptOrderListActivity activity;

	public AdoptOrderListRefreshListener(AdoptOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
		AdoptOrderListActivity.invokeLoadOrders(activity);
	}

}
