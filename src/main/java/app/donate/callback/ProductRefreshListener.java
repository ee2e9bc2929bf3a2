/*
 * Reacts to a pull-down on the index page's scroll view by emptying the product list, redrawing
 * the adapter and asking the activity to fetch products again; pull-up does nothing.
 */
package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateIndexActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 商品列表刷新处理器
 */
public class ProductRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ScrollView> {

	public final DonateIndexActivity activity;

	public ProductRefreshListener(DonateIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
		// The list stays empty while loading, because LoadProductsTask refills it only when the
		// response has products.
		activity.products.clear();
		activity.adapter.notifyDataSetChanged();
		DonateIndexActivity.reloadProducts(activity);
	}

	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ScrollView> refreshView) {
	}

}
