/*
 * Reacts only to the pull-down gesture, which calls reloadProfile to request the parent details
 * again.
 */
package app.fensavel.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.fensavel.FensavelParentProfileActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Handler that reloads parent details on refresh.
 */
public class FensavelParentRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ScrollView> {

	public final FensavelParentProfileActivity activity;

	public FensavelParentRefreshListener(FensavelParentProfileActivity activity) {
		this.activity = activity;
	}

	/**
	 * The empty body means a pull-up starts no request and nothing in this class ends that refresh
	 * state.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		FensavelParentProfileActivity.reloadProfile(activity);
	}

}
