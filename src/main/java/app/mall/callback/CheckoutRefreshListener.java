/*
 * Connects the checkout page's pull-to-refresh scroll view to triggerCheckoutBefore. The refresh
 * animation is ended by CheckoutDataLoadTask or CheckoutLoadErrorTask, which both call
 * onRefreshComplete on the activity's scroll view.
 */
package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

/**
 * Pulling to refresh reruns the pre-checkout load; onPullUpToRefresh intentionally does nothing.
 */
public class CheckoutRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final MallCheckoutActivity activity;

    public CheckoutRefreshListener(MallCheckoutActivity act) {
        activity = act;
    }

    @Override
    public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {
        MallCheckoutActivity.triggerCheckoutBefore(activity);
    }

    @Override
    public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {

    }
}
