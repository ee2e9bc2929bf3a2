/*
 * Connects the schedule list's pull-to-refresh to FensavelScheduleListActivity.loadSchedules: a
 * pull-down passes true and a pull-up passes false.
 */
package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelScheduleListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class ScheduleListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FensavelScheduleListActivity activity;


    public ScheduleListRefreshListener(FensavelScheduleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
        // Same call as the pull-down except for the flag, so the activity alone decides how the
        // two cases differ.
        FensavelScheduleListActivity.loadSchedules(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
        FensavelScheduleListActivity.loadSchedules(activity, true);
    }

}
