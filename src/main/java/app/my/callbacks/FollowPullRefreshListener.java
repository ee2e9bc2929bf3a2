/*
 * Pages the follow list. Pulling up calls reload with the current state unchanged. Pulling down
 * first resets lastRid to 0 and empties the users, then reloads.
 */
package app.my.callbacks;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.my.FollowListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class FollowPullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final FollowListActivity activity;

    public FollowPullRefreshListener(FollowListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        FollowListActivity.reload(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.lastRid = 0;
        activity.users.clear();
        // The adapter is told about the cleared list before the reload starts, so the old rows
        // disappear at once.
        activity.adapter.notifyDataSetChanged();
        FollowListActivity.reload(activity);
    }
}
