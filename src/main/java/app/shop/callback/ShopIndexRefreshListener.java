/*
 * Pull-to-refresh listener for the shop index ListView that calls
 * ShopIndexActivity.invokeLoadShops on every pull.
 */
package app.shop.callback;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.shop.ShopIndexActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Both pull directions reload the same way; only onPullDownToRefresh also stamps the
 * last-updated label.
 */
public class ShopIndexRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final ShopIndexActivity activity;

    public ShopIndexRefreshListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ShopIndexActivity.invokeLoadShops(this.activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The label is the current time, formatted by DateUtils with the application context. It
        // is set before the load starts, so the header already shows it while the refresh runs.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305));
        ShopIndexActivity.invokeLoadShops(this.activity);
    }
}
