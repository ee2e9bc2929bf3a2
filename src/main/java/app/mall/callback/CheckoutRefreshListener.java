package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.MallCheckoutActivity;

/**
 * Pulling to refresh reruns the pre-checkout load; the a callback intentionally does nothing.
 */
public class CheckoutRefreshListener implements d.i.a.a.m.e_2<ScrollView> {

    public final MallCheckoutActivity activity;

    public CheckoutRefreshListener(MallCheckoutActivity act) {
        activity = act;
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> view) {
        MallCheckoutActivity.triggerCheckoutBefore(activity);
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> view) {

    }
}
