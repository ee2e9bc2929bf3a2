package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

/**
 * Pull to refresh reloads the whole product detail.
 */
public class ProductDetailRefreshListener implements d.i.a.a.m.f_2<ScrollView> {

    public final ProductDetailActivity activity;

    public ProductDetailRefreshListener(ProductDetailActivity act) {
        activity = act;
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> view) {
        ProductDetailActivity.reloadProductDetail(activity);
    }
}
