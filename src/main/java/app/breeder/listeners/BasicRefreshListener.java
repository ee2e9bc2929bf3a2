/*
 * Drives pull-to-refresh on the basic-info screen. Pulling down stamps the current time as the
 * last-updated label and asks the activity to reload; pulling up does nothing.
 */
package app.breeder.listeners;

import android.text.format.DateUtils;
import android.widget.ScrollView;

import com.dravodor.mobile.activity.breeder.info.BreederBasicActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新事件
 */
public class BasicRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final BreederBasicActivity activity;

    public BasicRefreshListener(BreederBasicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshView) {
        // Both date and time are shown, abbreviated, in the device's locale format. The time is
        // taken when the pull starts, not when the data arrives.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(),
                System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
        pullToRefreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        BreederBasicActivity.reload(activity);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshView) {
    }
}
