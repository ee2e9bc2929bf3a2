package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelScheduleListActivity;

import widget.pullrefresh.PullToRefreshView;

/**
 * Refresh handler for the schedule list; true restarts the list, while false appends the next
 * page.
 */
public class ScheduleListRefreshListener implements PullToRefreshView.OnRefreshListener<ScrollView> {

    public final FensavelScheduleListActivity activity;


    public ScheduleListRefreshListener(FensavelScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(PullToRefreshView<ScrollView> view) {
        FensavelScheduleListActivity.loadSchedules(activity, false);
    }

    @Override
    public void onRefresh(PullToRefreshView<ScrollView> view) {
        FensavelScheduleListActivity.loadSchedules(activity, true);
    }

}
