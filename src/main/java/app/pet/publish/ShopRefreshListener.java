package app.pet.publish;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.publish.PetShopSelectActivity;

import refresh.widget.PullToRefreshView;

/**
 * Pull-to-refresh for the shop list; loading more is not paged.
 */
public class ShopRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {
    public final PetShopSelectActivity activity;

    public ShopRefreshListener(PetShopSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView<ScrollView> refreshView) {
        // Just stops the spinner, since there is no next page to fetch.
        activity.refreshScroll.onRefreshComplete();
    }

    @Override
    public void onRefresh(PullToRefreshView<ScrollView> refreshView) {
        // Clears the list first so the reload replaces old entries instead of adding to them.
        activity.shops.clear();
        PetShopSelectActivity.refreshShops(activity);
    }
}
