/*
 * Handles both pull directions on the product list. Pulling up calls loadProductList with the
 * current list and lastId, so the reply is appended. Pulling down first resets both, so loading
 * starts over.
 */
package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.MallProductListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pagination and pull-to-refresh for product list.
 */
public class MallProductListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final MallProductListActivity activity;

    public MallProductListRefreshListener(MallProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        MallProductListActivity.loadProductList(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // lastId is zeroed and the products are cleared before the load, and the adapter is
        // notified in between so it stops showing rows that were dropped.
        activity.lastId = 0;
        activity.products.clear();
        activity.productAdapter.notifyDataSetChanged();
        MallProductListActivity.loadProductList(activity);
    }
}
