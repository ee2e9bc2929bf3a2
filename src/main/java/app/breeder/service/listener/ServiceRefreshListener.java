package app.breeder.service.listener;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.service.BreederServiceActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Refresh listener for the service page.
 */
public class ServiceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	public final BreederServiceActivity activity;

	public ServiceRefreshListener(BreederServiceActivity activity) {
		this.activity = activity;
	}

	/**
	 * Left empty; only onPullDownToRefresh ends the refresh, by calling refreshView.onRefreshComplete() without loading anything.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		activity.refreshView.onRefreshComplete();
	}

}
