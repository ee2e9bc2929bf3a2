/*
 * Forwards the schedule list's pull-to-refresh gestures to the static
 * BreederScheduleSelectActivity.requestSchedules: pulling up calls it with false and pulling down
 * with true. The listener keeps no state and never calls onRefreshComplete itself.
 */
package app.breeder.schedule.listener;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleSelectActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Refresh listener for the schedule list pull-to-refresh.
 */
public class ScheduleSelectRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ScrollView> {
	public final BreederScheduleSelectActivity activity;

	public ScheduleSelectRefreshListener(BreederScheduleSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		BreederScheduleSelectActivity.requestSchedules(activity, false);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		BreederScheduleSelectActivity.requestSchedules(activity, true);
	}

}
