/*
 * Maps pull-to-refresh on the post detail screen to loads: pulling down reloads the post through
 * invokeLoadPost, pulling up asks for more replies through invokeLoadReplies. No list is cleared
 * here, unlike FollowScrollListener.
 */
package app.forum;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.forum.ForumPostInfoActivity;

public class PostInfoScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ForumPostInfoActivity activity;

    public PostInfoScrollListener(ForumPostInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumPostInfoActivity.invokeLoadReplies(activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        ForumPostInfoActivity.invokeLoadPost(activity);
    }
}
