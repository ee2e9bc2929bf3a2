/*
 * On pull-down, empties the activity's product list and notifies the adapter, then calls
 * reloadProducts. Pull-up does nothing.
 */
package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateMyProductActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class MyProductRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final DonateMyProductActivity activity;

    public MyProductRefreshListener(DonateMyProductActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clearing first matters because MyProductResponseTask replaces the list only when the
        // reply is non-empty. An empty reply then leaves the list empty instead of showing the
        // previous rows.
        activity.products.clear();
        activity.adapter.notifyDataSetChanged();
        DonateMyProductActivity.reloadProducts(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

    }
}
