package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateProductListActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh listener for the product list; only b clears and reloads.
 */
public class ProductListRefreshListener implements
        m.e_2<ScrollView> {

    public final DonateProductListActivity activity;

    public ProductListRefreshListener(DonateProductListActivity activity){
        this.activity = activity;
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        // Cleared first so stale products do not remain during the refresh.
        activity.products.clear();
        DonateProductListActivity.reloadProducts(activity);
    }

    @Override
    public void a(m<ScrollView> refreshView) {

    }
}
