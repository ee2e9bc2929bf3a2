package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateProductDetailActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh listener for product detail; b reloads the whole detail.
 */
public class ProductDetailRefreshListener implements
        m.e_2<ScrollView> {

    public final DonateProductDetailActivity activity;

    public ProductDetailRefreshListener(DonateProductDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void b(m<ScrollView> view) {
        DonateProductDetailActivity.reloadDetail(activity);
    }

    @Override
    public void a(m<ScrollView> view) {

    }
}
