package app.adopt.square;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.AdoptOrderListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class AdoptOrderListRefreshListener implements m.e_2<ScrollView> {

	private final AdoptOrderListActivity activity;

	public AdoptOrderListRefreshListener(AdoptOrderListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(m<ScrollView> view) {
	}

	@Override
	public void b(m<ScrollView> view) {
		AdoptOrderListActivity.invokeLoadOrders(activity);
	}

}
