package app.breeder.feedback.ui;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.feedback.BreederPetbuySelectActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 上拉、下拉刷新
public class PetbuySelectRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	public final BreederPetbuySelectActivity activity;
	
	public PetbuySelectRefreshListener(BreederPetbuySelectActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Passes false for this direction and true for the other; loadPetbuys decides from the flag
	 * whether to clear or append.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
		BreederPetbuySelectActivity.loadPetbuys(activity, false);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
		BreederPetbuySelectActivity.loadPetbuys(activity, true);
	}
	
}
