package app.breeder.order;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.order.BreederOrderListActivity;

import d.i.a.a.m;

// Loads more orders on one pull direction, restarts the list on the other
public class OrderListPullListener implements m.e_2<ScrollView> {

	public final BreederOrderListActivity activity;

	public OrderListPullListener(BreederOrderListActivity activity) {
		this.activity = activity;
	}

	/**
	 * Loading more keeps lastId and the current orders, so the next page continues after the last
	 * order fetched.
	 */
	@Override
	public void a(m<ScrollView> v) {
		BreederOrderListActivity.reloadList(activity);
	}

	@Override
	public void b(m<ScrollView> v) {
		// Restarting resets the cursor to 0 and empties the list before reloading, so no
		// duplicates appear.
		activity.lastId = 0;
		activity.orders.clear();
		BreederOrderListActivity.reloadList(activity);
	}
}
