/*
 * Handles a pull-to-refresh on the address list view. It stamps the current time as the
 * last-updated label, then asks the activity to reload the list.
 */
package app.my.callbacks;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.my.AddressListActivity;

public class AddressRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    public final AddressListActivity activity;

    public AddressRefreshListener(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> pullToRefreshView) {
        // 524305: show date and time, abbreviated
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(DateUtils.formatDateTime(this.activity.getApplicationContext(), System.currentTimeMillis(), 524305));
        // The label is written before the reload is requested, so it shows the moment of this
        // pull.
        AddressListActivity.reloadList(this.activity);
    }
}
