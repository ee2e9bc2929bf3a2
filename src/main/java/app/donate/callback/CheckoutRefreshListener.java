/*
 * A pull-down reruns startCheckout on the activity. Pull-up is left empty, so only the downward
 * gesture reloads checkout data.
 */
package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CheckoutRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final DonateCheckoutActivity activity;

    public CheckoutRefreshListener(DonateCheckoutActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        DonateCheckoutActivity.startCheckout(activity);
    }

    /**
     * Left empty: the pull-up gesture starts no request.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {

    }
}
