/*
 * Pull-to-refresh listener for the product page. A pull-down reloads products through
 * PetBuyProductActivity.refreshProduct, and on success ProductListParser later ends the refresh
 * with onRefreshComplete.
 */
package app.pet.actions;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.dravodor.PetBuyProductActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for the product page, where only onPullDownToRefresh does any work.
 */
public class ProductScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	public final PetBuyProductActivity activity;

	public ProductScrollListener(PetBuyProductActivity activity) {
		this.activity = activity;
	}

	/**
	 * The body is empty, so a pull-up loads nothing.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
		PetBuyProductActivity.refreshProduct(activity);
	}
}
