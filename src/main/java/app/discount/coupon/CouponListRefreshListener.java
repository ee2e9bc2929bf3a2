/*
 * Hooks pull-to-refresh gestures on the coupon list scroll view. Pulling down empties the
 * activity's coupon list, tells the adapter so the rows disappear at once, then asks
 * CouponListActivity.refreshCoupons to load it again; pulling up does nothing.
 */
package app.discount.coupon;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.discount.CouponListActivity;

/**
 * 下拉刷新，重新加载优惠券列表
 */
public class CouponListRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final CouponListActivity activity;

    public CouponListRefreshListener(CouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {

    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {
        activity.coupons.clear();
        activity.adapter.notifyDataSetChanged();
        CouponListActivity.refreshCoupons(activity);
    }
}
