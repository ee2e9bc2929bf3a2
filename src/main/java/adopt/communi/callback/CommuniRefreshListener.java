/*
 * Pull-to-refresh handler for the list screen: pulling up loads another page onto applies, and
 * pulling down empties applies first so the reloaded rows replace the old ones.
 */
package adopt.communi.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CommuniRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView>
{
	public final PetPubCommuniActivity activity;

	public CommuniRefreshListener(PetPubCommuniActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		activity.loadList();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		// Must happen before loadList, because CommuniListTask appends results rather than
		// replacing them.
		activity.applies.clear();
		activity.loadList();
	}
}
