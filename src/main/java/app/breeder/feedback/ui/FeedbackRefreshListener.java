package app.breeder.feedback.ui;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.feedback.BreederFeedbackIndexActivity;

import d.i.a.a.m;

// 上拉、下拉刷新
public class FeedbackRefreshListener implements m.e_2<ScrollView> {

	public final BreederFeedbackIndexActivity activity;
	
	public FeedbackRefreshListener(BreederFeedbackIndexActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Passes false for this direction and true for the other; reloadFeedbacks decides from the
	 * flag whether to clear or append.
	 */
	@Override
	public void a(m<ScrollView> view) {
		BreederFeedbackIndexActivity.reloadFeedbacks(activity, false);
	}
	
	@Override
	public void b(m<ScrollView> view) {
		BreederFeedbackIndexActivity.reloadFeedbacks(activity, true);
	}
	
}
