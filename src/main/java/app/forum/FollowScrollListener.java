package app.forum;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.forum.ForumFollowActivity;

/**
 * Pull handlers for followed posts: a pages on, b refreshes from the start.
 */
public class FollowScrollListener implements d.i.a.a.m.e_2<ScrollView> {
    public final ForumFollowActivity activity;

    public FollowScrollListener(ForumFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(d.i.a.a.m<ScrollView> refreshView) {
        ForumFollowActivity.invokeLoadPosts(activity);
    }

    @Override
    public void b(d.i.a.a.m<ScrollView> refreshView) {
        // Clearing and setting lastId to 0 makes the load fetch the first page.
        activity.posts.clear();
        activity.lastId = 0;
        ForumFollowActivity.invokeLoadPosts(activity);
    }
}
