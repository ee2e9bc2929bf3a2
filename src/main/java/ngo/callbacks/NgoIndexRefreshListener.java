/*
 * Connects both pull gestures on the index scroll view to NgoIndexActivity.loadList. Pulling up
 * calls it with false. Pulling down first stamps the current date and time as the last-updated
 * label, then calls it with true.
 */
package ngo.callbacks;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.service.ngo.NgoIndexActivity;

/**
 * 刷新列表监听
 */
public class NgoIndexRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<ScrollView> {
	public final NgoIndexActivity activity;
	
	public NgoIndexRefreshListener(NgoIndexActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
		this.activity.loadList(false);
	}

	@Override
	public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ScrollView> refreshView) {
		// FORMAT_ABBREV_ALL abbreviates the month and weekday names, which keeps the label short.
		String label = DateUtils.formatDateTime(this.activity.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		this.activity.loadList(true);
	}
}
