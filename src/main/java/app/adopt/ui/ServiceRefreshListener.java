package app.adopt.ui;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull Refresh Listener
 *
 */
public class ServiceRefreshListener implements m.e_2<ScrollView> {
	public final LuCatFragment owner;
	
	public ServiceRefreshListener(LuCatFragment owner) {
		this.owner = owner;
	}

	@Override
	public void a(m<ScrollView> refreshView) {
		// load data
		LuCatFragment.triggerLoad(owner);
	}

	@Override
	public void b(m<ScrollView> refreshView) {
		owner.services.clear();
		owner.lastId = 0;
		// load data
		LuCatFragment.triggerLoad(owner);
	}
}
