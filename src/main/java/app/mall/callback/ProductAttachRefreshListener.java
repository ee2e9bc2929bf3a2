/*
 * Reloads attach info on pull-down through the activity's static loadAttachInfo. Pull-up is
 * required by the two-way listener interface but does nothing.
 */
package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.ProductAttachActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh hook for attach info page.
 */
public class ProductAttachRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final ProductAttachActivity activity;

    public ProductAttachRefreshListener(ProductAttachActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        // No pull-up behavior.
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        // No local state is reset before loading, so what the reload replaces depends entirely on
        // loadAttachInfo.
        ProductAttachActivity.loadAttachInfo(activity);
    }
}
