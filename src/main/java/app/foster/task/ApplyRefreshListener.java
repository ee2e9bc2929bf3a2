/*
 * Reloads the information on the apply screen when the user pulls the scroll view down, and first
 * stamps the refresh header with the current time.
 */
package app.foster.task;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.foster.FosterApplyActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh listener for the apply screen; onPullUpToRefresh does nothing.
 */
public class ApplyRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView>
{

	public final FosterApplyActivity activity;

	public ApplyRefreshListener(FosterApplyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		// Builds a label with both date and time, using abbreviated names and the device locale's
		// format.
		String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// Update the LastUpdatedLabel
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		// The load starts after the label is set, so the header shows the time at which this
		// refresh began.
		FosterApplyActivity.callLoadApplyInfo(activity);
	}
}
