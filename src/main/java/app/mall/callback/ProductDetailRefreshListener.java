/*
 * Reloads product data when the detail page's scroll view is pulled. ProductDetailLoadTask and
 * ProductDetailErrorTask end the refresh by calling onRefreshComplete on the activity's scroll
 * view.
 */
package app.mall.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.mall.ProductDetailActivity;

public class ProductDetailRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ScrollView> {

    public final ProductDetailActivity activity;

    public ProductDetailRefreshListener(ProductDetailActivity act) {
        activity = act;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> view) {
        ProductDetailActivity.callFetchProductInfo(activity);
    }
}
