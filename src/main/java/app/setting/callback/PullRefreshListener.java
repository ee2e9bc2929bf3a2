package app.setting.callback;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.setting.UserBlackListActivity;

import pulltorefresh.PullToRefreshView;

public class PullRefreshListener implements PullToRefreshView.OnRefreshListener<ListView> {
    public final UserBlackListActivity activity;

    public PullRefreshListener(UserBlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView<ListView> pullToRefreshView) {
        UserBlackListActivity.reloadList(activity, false);
    }

    @Override
    public void onRefresh(PullToRefreshView<ListView> pullToRefreshView) {
        String label = DateUtils.formatDateTime(
                activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        UserBlackListActivity.reloadList(activity, true);
    }
}
