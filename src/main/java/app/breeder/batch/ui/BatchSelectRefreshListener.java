package app.breeder.batch.ui;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchSelectActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

// 上拉、下拉刷新
public class BatchSelectRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

	public final BreederBatchSelectActivity activity;
	
	public BatchSelectRefreshListener(BreederBatchSelectActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Passes false for this direction and true for the other; loadBatches decides from the flag
	 * whether to clear or append.
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view) {
		BreederBatchSelectActivity.loadBatches(activity, false);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view) {
		BreederBatchSelectActivity.loadBatches(activity, true);
	}
	
}
