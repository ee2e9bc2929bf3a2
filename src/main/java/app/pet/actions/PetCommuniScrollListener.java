/*
 * Pull-to-refresh paging for the apply list. Pulling up requests the next page, which
 * PetCommuniLoadTask appends. Pulling down first empties applies, so the reload starts from an
 * empty list.
 */
package app.pet.actions;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.dravodor.PetCommuniActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PetCommuniScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	
	public final PetCommuniActivity activity;

	public PetCommuniScrollListener(PetCommuniActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
		activity.loadApplies();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
		// reload from scratch
		activity.applies.clear();
		activity.loadApplies();
	}
}
