/*
 * Maps the two pull gestures on the topic scroll view to refreshPosts on the same activity:
 * pulling up passes false and pulling down passes true.
 */
package app.forum;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.forum.ForumTopicActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class TopicRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final ForumTopicActivity activity;
    public TopicRefreshListener(ForumTopicActivity activity){this.activity=activity;}
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> view){
        ForumTopicActivity.refreshPosts(activity, false);
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> view){
        ForumTopicActivity.refreshPosts(activity, true);
    }
}
