package app.forum;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.forum.ForumTopicActivity;

import d.i.a.a.m;

/**
 * Pull-down reloads from scratch with false; pull-up loads the next page with true.
 */
public class TopicRefreshListener implements m.e_2<ScrollView> {
    public final ForumTopicActivity activity;
    public TopicRefreshListener(ForumTopicActivity activity){this.activity=activity;}
    @Override
    public void a(m<ScrollView> view){
        ForumTopicActivity.reloadPosts(activity, false);
    }
    @Override
    public void b(m<ScrollView> view){
        ForumTopicActivity.reloadPosts(activity, true);
    }
}
