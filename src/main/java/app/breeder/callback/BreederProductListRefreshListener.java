package app.breeder.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.BreederProductListActivity;

import d.i.a.a.m;

/**
 * a() loads the next page after lastId; b() resets the cursor and list first, so the reload starts
 * again from the beginning.
 */
public class BreederProductListRefreshListener implements m.e_2<ScrollView> {

    public final BreederProductListActivity activity;

    public BreederProductListRefreshListener(BreederProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        BreederProductListActivity.reloadProducts(activity);
    }

    @Override
    public void b(m<ScrollView> view) {
        // restart paging from the beginning
        activity.lastId = 0;
        activity.products.clear();
        BreederProductListActivity.reloadProducts(activity);
    }
}
