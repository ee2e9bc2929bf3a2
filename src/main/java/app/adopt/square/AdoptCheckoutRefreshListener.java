/*
 * Connects the checkout screen's pull-to-refresh scroll view to a reload. Pulling down calls
 * invokeCheckoutBefore on the activity, and pulling up does nothing. The listener holds no state
 * beyond the activity reference.
 */
package app.adopt.square;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.AdoptCheckoutActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class AdoptCheckoutRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private final AdoptCheckoutActivity activity;

	public AdoptCheckoutRefreshListener(AdoptCheckoutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
		AdoptCheckoutActivity.invokeCheckoutBefore(activity);
	}

}
