/*
 * Drives the shop list's pull-to-refresh. Pulling up only stops the indicator; pulling down clears
 * the shops, redraws the now-empty adapter and reloads through PetShopSelectActivity.reloadShops.
 */
package app.pet.publish;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.publish.PetShopSelectActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ShopRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final PetShopSelectActivity activity;

    public ShopRefreshListener(PetShopSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.refreshScroll.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Clearing first leaves shops empty, so an empty reply in ShopListTask hides the list
        // rather than toasting no_more_data.
        activity.shops.clear();
        activity.shopAdapter.notifyDataSetChanged();
        PetShopSelectActivity.reloadShops(activity);
    }
}
