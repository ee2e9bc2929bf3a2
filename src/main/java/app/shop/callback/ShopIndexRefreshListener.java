package app.shop.callback;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.shop.ShopIndexActivity;

import d.i.a.a.m;

/**
 * Both pull directions reload the same way; only a pull in the b direction also stamps the
 * last-updated label.
 */
public class ShopIndexRefreshListener implements m.e_2<ListView> {
    public final ShopIndexActivity activity;

    public ShopIndexRefreshListener(ShopIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ListView> refreshView) {
        ShopIndexActivity.reload(this.activity);
    }

    @Override
    public void b(m<ListView> refreshView) {
        // Shows the current time in the refresh header using the given DateUtils format flags.
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305));
        ShopIndexActivity.reload(this.activity);
    }
}
