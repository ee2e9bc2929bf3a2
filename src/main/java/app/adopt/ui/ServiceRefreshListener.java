/*
 * Maps pull gestures onto paging by lastId. Pulling up loads the entries after the current lastId;
 * pulling down clears services, notifies the adapter, sets lastId to 0 and loads again from the
 * start.
 */
package app.adopt.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull Refresh Listener
 *
 */
public class ServiceRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	public final LuCatFragment owner;
	
	public ServiceRefreshListener(LuCatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// load data
		LuCatFragment.triggerLoad(owner);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		owner.services.clear();
		owner.serviceAdapter.notifyDataSetChanged();
		owner.lastId = 0;
		// load data
		LuCatFragment.triggerLoad(owner);
	}
}
