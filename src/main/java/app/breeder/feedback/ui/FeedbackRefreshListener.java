package app.breeder.feedback.ui;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.feedback.BreederFeedbackIndexActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 上拉、下拉刷新
public class FeedbackRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	public final BreederFeedbackIndexActivity activity;
	
	public FeedbackRefreshListener(BreederFeedbackIndexActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Passes false for this direction and true for the other; loadFeedbacks decides from the
	 * flag whether to clear or append.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
		BreederFeedbackIndexActivity.loadFeedbacks(activity, false);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
		BreederFeedbackIndexActivity.loadFeedbacks(activity, true);
	}
	
}
