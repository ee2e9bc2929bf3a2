package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh hook for attach info page.
 */
public class ProductAttachRefreshListener implements m.e_2<ScrollView> {

    public final ProductAttachActivity activity;

    public ProductAttachRefreshListener(ProductAttachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> view) {
        // No pull-up behavior.
    }

    @Override
    public void b(m<ScrollView> view) {
        // Fetches the attachment info again.
        ProductAttachActivity.triggerFetchAttachInfo(activity);
    }
}
