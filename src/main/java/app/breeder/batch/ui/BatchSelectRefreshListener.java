package app.breeder.batch.ui;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.batch.BreederBatchSelectActivity;

import d.i.a.a.m;

// 上拉、下拉刷新
public class BatchSelectRefreshListener implements m.e_2<ScrollView> {

	public final BreederBatchSelectActivity activity;
	
	public BatchSelectRefreshListener(BreederBatchSelectActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Passes false for this direction and true for the other; reloadBatches decides from the flag
	 * whether to clear or append.
	 */
	@Override
	public void a(m<ScrollView> view) {
		BreederBatchSelectActivity.reloadBatches(activity, false);
	}
	
	@Override
	public void b(m<ScrollView> view) {
		BreederBatchSelectActivity.reloadBatches(activity, true);
	}
	
}
