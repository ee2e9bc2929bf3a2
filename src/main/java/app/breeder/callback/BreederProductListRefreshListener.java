package app.breeder.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.BreederProductListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onPullUpToRefresh() loads the next page after lastId; onPullDownToRefresh() resets the cursor
 * and list first, so the reload starts again from the beginning.
 */
public class BreederProductListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final BreederProductListActivity activity;

    public BreederProductListRefreshListener(BreederProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        BreederProductListActivity.reloadProducts(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // restart paging from the beginning
        activity.lastId = 0;
        activity.products.clear();
        activity.productAdapter.notifyDataSetChanged();
        BreederProductListActivity.reloadProducts(activity);
    }
}
