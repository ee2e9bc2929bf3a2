/*
 * Maps the pull gestures of the adoption list onto paging. Pulling up loads the page after the
 * current cursor; pulling down clears the list, zeroes lastUpdatedTime and loads from the first
 * page.
 */
package app.adopt.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull Refresh Listener
 *
 */
public class PetListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	public final AdoptIndexFragment owner;
	
	public PetListRefreshListener(AdoptIndexFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// load data
		AdoptIndexFragment.triggerLoad(owner);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		owner.pets.clear();
		// The notify call happens before the request, so old rows disappear at once.
		owner.mAdapter.notifyDataSetChanged();
		owner.lastUpdatedTime = 0;
		// load data
		AdoptIndexFragment.triggerLoad(owner);
	}
}
