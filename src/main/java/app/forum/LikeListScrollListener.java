/*
 * Reloads the like list from pull-to-refresh gestures, passing true to invokeReload when pulled
 * down and false when pulled up.
 */
package app.forum;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.dravodor.mobile.activity.forum.ForumLikeActivity;

public class LikeListScrollListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    public final ForumLikeActivity activity;

    public LikeListScrollListener(ForumLikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        ForumLikeActivity.invokeReload(activity, false);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down stamps the refresh header with the current date and time, abbreviated and
        // formatted for the device, before the reload; pulling up leaves the label unchanged.
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        ForumLikeActivity.invokeReload(activity, true);
    }
}
