/*
 * Drives refresh for NgoDetailActivity. Pulling down stamps the current date and time as the
 * last-updated label and then calls loadInfo. Pulling up does nothing on this screen.
 */
package ngo.callbacks;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.ngo.NgoDetailActivity;

/**
 * 刷新监听
 */
public class NgoRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
	public final NgoDetailActivity activity;
	
	public NgoRefreshListener(NgoDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {

		String label = DateUtils.formatDateTime(this.activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		// The label is set before loading starts, so it is visible while the refresh indicator
		// shows.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		activity.loadInfo();

	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {

	}
}
