/*
 * On pull-down, empties the activity's products list and notifies the adapter, then calls
 * reloadProducts. Pull-up does nothing.
 */
package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateProductListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ProductListRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final DonateProductListActivity activity;

    public ProductListRefreshListener(DonateProductListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clearing first matters because ProductListResponseTask replaces the list only for a
        // non-empty reply. An empty reply therefore leaves an empty list rather than stale rows.
        activity.products.clear();
        activity.adapter.notifyDataSetChanged();
        DonateProductListActivity.reloadProducts(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }
}
