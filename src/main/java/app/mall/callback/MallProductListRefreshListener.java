package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.MallProductListActivity;

import d.i.a.a.m;

/**
 * Pagination and pull-to-refresh for product list.
 */
public class MallProductListRefreshListener implements m.e_2<ScrollView> {

    public final MallProductListActivity activity;

    public MallProductListRefreshListener(MallProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        // Fetches the next page after lastId.
        MallProductListActivity.triggerFetchProducts(activity);
    }

    @Override
    public void b(m<ScrollView> view) {
        activity.lastId = 0;
        activity.products.clear();
        MallProductListActivity.triggerFetchProducts(activity);
    }
}
