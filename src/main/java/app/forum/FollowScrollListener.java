/*
 * Drives loading of the follow feed from pull-to-refresh gestures: pulling up asks for more posts,
 * pulling down empties the list and starts over.
 */
package app.forum;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.forum.ForumFollowActivity;

public class FollowScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ForumFollowActivity activity;

    public FollowScrollListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumFollowActivity.invokeLoadPosts(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // The list is cleared and lastId reset to 0 before the load, so the response is appended
        // to an empty list rather than after old posts; ParsePostsTask sets lastId again from the
        // last post it adds.
        activity.posts.clear();
        activity.postAdapter.notifyDataSetChanged();
        activity.lastId = 0;
        ForumFollowActivity.invokeLoadPosts(activity);
    }
}
