package app.discount.coupon;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.discount.RewardPointUseActivity;

/**
 * （奖励积分）优惠券列表下拉刷新监听器。
 */
public class RewardPointRefreshListener implements d.i.a.a.m.e_2<ScrollView> {

    public final RewardPointUseActivity activity;

    public RewardPointRefreshListener(RewardPointUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> view) {

    }

    @Override
    public void b(d.i.a.a.m<ScrollView> view) {
        // The list is cleared first so reloading the exchange info fills it again.
        activity.coupons.clear();
        RewardPointUseActivity.reloadExchangeInfo(activity);
    }
}
