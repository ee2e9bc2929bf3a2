/*
 * Drives paging of the coupon product list from pull-to-refresh gestures. Pulling up calls
 * refreshProducts with lastId kept, and the response task appends the new page; pulling down
 * resets lastId to 0, empties products and the adapter, then calls refreshProducts for a fresh
 * start.
 */
package app.discount.coupon;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.discount.CouponProductActivity;

/**
 * 产品列表加载/刷新监听器。
 */
public class CouponProductRefreshListener
        implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final CouponProductActivity activity;

    public CouponProductRefreshListener(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {
        CouponProductActivity.refreshProducts(activity);
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {
        activity.lastId = 0; // 恢复为第一页
        activity.products.clear();
        activity.adapter.notifyDataSetChanged();
        CouponProductActivity.refreshProducts(activity);
    }
}
