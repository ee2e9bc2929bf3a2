/*
 * Reloads the reward point screen on pull-down: it clears the activity's coupons, notifies the
 * adapter so the rows go away before the request, then calls reloadExchangeInfo; pulling up does
 * nothing.
 */
package app.discount.coupon;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.discount.RewardPointUseActivity;

/**
 * （奖励积分）优惠券列表下拉刷新监听器。
 */
public class RewardPointRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final RewardPointUseActivity activity;

    public RewardPointRefreshListener(RewardPointUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {

    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {
        activity.coupons.clear();
        activity.adapter.notifyDataSetChanged();
        RewardPointUseActivity.reloadExchangeInfo(activity);
    }
}
