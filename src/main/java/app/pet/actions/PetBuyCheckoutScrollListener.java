/*
 * Pull-to-refresh listener for the checkout screen. Pulling down reloads checkout info through
 * PetBuyCheckoutActivity.loadCheckoutInfo.
 */
package app.pet.actions;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.dravodor.PetBuyCheckoutActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetBuyCheckoutScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	public final PetBuyCheckoutActivity activity;

	public PetBuyCheckoutScrollListener(PetBuyCheckoutActivity a) {
		this.activity = a;
	}

	/**
	 * Left empty, so a pull-up gesture starts no request.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> arg0) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
		PetBuyCheckoutActivity.loadCheckoutInfo(activity);
	}
}
