/*
 * Drives the duty-post list's pull-to-refresh. Pulling up loads through invokeLoadDutyList without
 * touching the current list. Pulling down empties the list first and then loads through the same
 * call.
 */
package app.adopt.square;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.AdoptFbSquareActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class AdoptFbSquareRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	private final AdoptFbSquareActivity activity;

	public AdoptFbSquareRefreshListener(AdoptFbSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
		AdoptFbSquareActivity.invokeLoadDutyList(activity);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
		// Clearing and notifying before the reload makes the adapter show an empty list at once,
		// and the reload starts from an empty dutyPosts.
		activity.dutyPosts.clear();
		activity.dutyAdapter.notifyDataSetChanged();
		AdoptFbSquareActivity.invokeLoadDutyList(activity);
	}

}
