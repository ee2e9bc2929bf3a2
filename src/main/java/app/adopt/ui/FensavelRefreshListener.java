/*
 * Pull-to-refresh listener for FensavelFragment. A pull-down calls the static
 * FensavelFragment.refreshFensavel with the owning fragment, and a pull-up does nothing.
 */
package app.adopt.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull Refresh Listener
 *
 */
public class FensavelRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	public final FensavelFragment owner;
	
	public FensavelRefreshListener(FensavelFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// load data
		FensavelFragment.refreshFensavel(owner);
	}
}
