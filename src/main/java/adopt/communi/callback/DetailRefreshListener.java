/*
 * Pull-to-refresh handler for the detail screen: pulling up and pulling down both call
 * refreshDetail, so the two directions reload the same record in the same way.
 */
package adopt.communi.callback;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class DetailRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView>
{
	public final PetPubCommuniDetailActivity activity;

	public DetailRefreshListener(PetPubCommuniDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(
		PullToRefreshBase<ScrollView> refreshView)
	{
		PetPubCommuniDetailActivity.refreshDetail(activity);
	}

	@Override
	public void onPullDownToRefresh(
		PullToRefreshBase<ScrollView> refreshView)
	{
		PetPubCommuniDetailActivity.refreshDetail(activity);
	}
}
