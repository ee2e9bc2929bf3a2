/*
 * Drives the refreshing of the discussion list. Pulling up calls invokeLoadPosts and leaves the
 * current posts in place, while pulling down resets page to 0 and empties the list before loading
 * again.
 */
package app.team;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.CommunityDiscussActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class CommunityDiscussRefreshListener
        implements PullToRefreshBase.OnRefreshListener2<ScrollView> {

    public final CommunityDiscussActivity activity;

    public CommunityDiscussRefreshListener(CommunityDiscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        CommunityDiscussActivity.invokeLoadPosts(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.page = 0;
        activity.posts.clear();
        // The adapter is told about the empty list at once, so stale rows disappear before the
        // reload returns.
        activity.postAdapter.notifyDataSetChanged();
        CommunityDiscussActivity.invokeLoadPosts(activity);
    }
}
