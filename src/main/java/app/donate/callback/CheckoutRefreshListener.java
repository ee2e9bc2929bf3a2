package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateCheckoutActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh on checkout starts the checkout request again.
 */
public class CheckoutRefreshListener implements
        m.e_2<ScrollView> {

    public final DonateCheckoutActivity activity;

    public CheckoutRefreshListener(DonateCheckoutActivity activity){
        this.activity = activity;
    }

    @Override
    public void b(m<ScrollView> view) {
        DonateCheckoutActivity.startCheckout(activity);
    }

    @Override
    public void a(m<ScrollView> view) {

    }
}
