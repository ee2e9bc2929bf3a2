/*
 * Drives paging of the product list. Pulling up requests more products with lastId left as it is.
 * Pulling down resets the cursor and empties the list before requesting again from the start.
 */
package team.propage.listeners;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.propapge.ComPropageActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 商品列表刷新监听器
 */
public class PropageRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ComPropageActivity activity;

    public PropageRefreshListener(ComPropageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ComPropageActivity.requestProductListFor(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The list is cleared and redrawn before the request, so stale rows vanish at once and
        // PropageProductLoadTask appends the first page to an empty list.
        activity.lastId = 0;
        activity.products.clear();
        activity.adapter.notifyDataSetChanged();
        ComPropageActivity.requestProductListFor(activity);
    }

}
