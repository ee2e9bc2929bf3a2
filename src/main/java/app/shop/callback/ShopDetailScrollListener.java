package app.shop.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.shop.ShopDetailActivity;

import d.i.a.a.m;

/**
 * Refresh callbacks for the shop detail scroll view; both directions are left empty, so pulling
 * the view triggers no reload here.
 */
public class ShopDetailScrollListener implements m.e_2<ScrollView> {
    public final ShopDetailActivity activity;

    public ShopDetailScrollListener(ShopDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
    }

    @Override
    public void b(m<ScrollView> refreshView) {
    }
}
