package app.adopt.square;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.adopt.AdoptFbSquareActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class AdoptFbSquareRefreshListener implements m.e_2<ScrollView> {

	private final AdoptFbSquareActivity activity;

	public AdoptFbSquareRefreshListener(AdoptFbSquareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(m<ScrollView> view) {
		AdoptFbSquareActivity.invokeLoadDutyList(activity);
	}

	@Override
	public void b(m<ScrollView> view) {
		activity.dutyPosts.clear();
		AdoptFbSquareActivity.invokeLoadDutyList(activity);
	}

}
