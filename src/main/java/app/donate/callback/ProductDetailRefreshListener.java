/*
 * A pull-down calls reloadDetail without clearing the shown product, so the old detail stays
 * visible until a reply rebinds it. Pull-up does nothing.
 */
package app.donate.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.donate.DonateProductDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ProductDetailRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final DonateProductDetailActivity activity;

    public ProductDetailRefreshListener(DonateProductDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        DonateProductDetailActivity.reloadDetail(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {

    }
}
