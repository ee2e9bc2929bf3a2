package app.mating;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.mating.MatingIndexActivity;

import pulltorefresh.PullToRefreshView;

/**
 * Pull-up loads the next page (false); pull-down stamps the time and reloads from the start
 * (true).
 */
public class MatingIndexRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final MatingIndexActivity activity;

    public MatingIndexRefreshListener(MatingIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshView<ScrollView> refreshView) {
        MatingIndexActivity.callLoadList(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshView<ScrollView> refreshView) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        MatingIndexActivity.callLoadList(activity, true);
    }
}
