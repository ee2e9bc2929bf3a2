package app.breeder.schedule.listener;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleSelectActivity;

import d.i.a.a.m;

/**
 * Refresh listener for the schedule list pull-to-refresh.
 */
public class ScheduleSelectRefreshListener implements
		m.e_2<ScrollView> {
	public final BreederScheduleSelectActivity activity;

	public ScheduleSelectRefreshListener(BreederScheduleSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(m<ScrollView> refreshView) {
		BreederScheduleSelectActivity.reloadSchedules(activity, false);
	}

	@Override
	public void b(m<ScrollView> refreshView) {
		BreederScheduleSelectActivity.reloadSchedules(activity, true);
	}

}
