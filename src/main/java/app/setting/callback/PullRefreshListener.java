/*
 * Connects pull gestures on the block list to loadList. Pulling up calls loadList(false), and
 * pulling down first stamps the header with the current time and then calls loadList(true).
 */
package app.setting.callback;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.setting.UserBlackListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final UserBlackListActivity activity;

    public PullRefreshListener(UserBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
        activity.loadList(false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshView) {
        // Formats now as an abbreviated date plus time in the device locale.
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        // The label is set before loading starts, so it records when the refresh began, not when
        // it finished.
        activity.loadList(true);
    }
}
