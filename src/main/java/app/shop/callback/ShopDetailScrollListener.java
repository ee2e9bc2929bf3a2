/*
 * Pull-to-refresh listener for the shop-detail scroll view. Both callbacks have empty bodies, so a
 * pull in either direction starts no load from this listener.
 */
package app.shop.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.shop.ShopDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ShopDetailScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ShopDetailActivity activity;

    public ShopDetailScrollListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
    }
}
