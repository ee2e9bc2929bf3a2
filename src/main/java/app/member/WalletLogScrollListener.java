/*
 * Wires the wallet log's pull-to-refresh list to WalletLogActivity.loadLogsFor. Pulling down
 * stamps the current time as the last-updated label and loads with true; pulling up loads with
 * false.
 */
package app.member;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dravodor.mobile.activity.member.WalletLogActivity;

public class WalletLogScrollListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    public final WalletLogActivity activity;

    public WalletLogScrollListener(WalletLogActivity a) {
        activity = a;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Formats the current moment with date, time and abbreviated names, and sets it as the
        // last-updated label before the load starts.
        String refreshTime = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(refreshTime);
        WalletLogActivity.loadLogsFor(activity, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        WalletLogActivity.loadLogsFor(activity, false);
    }
}
