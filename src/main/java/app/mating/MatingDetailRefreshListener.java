package app.mating;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.mating.MatingDetailActivity;

import pulltorefresh.PullToRefreshView;

/**
 * Pull-down stamps the current time and reloads the detail; pull-up does nothing.
 */
public class MatingDetailRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final MatingDetailActivity activity;

    public MatingDetailRefreshListener(MatingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshView<ScrollView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        MatingDetailActivity.loadInfo(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshView<ScrollView> refreshView) {
    }
}
