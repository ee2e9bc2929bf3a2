package app.team;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.CommunityDiscussActivity;

import d.i.a.a.m;

/**
 * Pull-to-refresh handler: a appends the next page, b resets to page 0 and clears posts before
 * reloading.
 */
public class CommunityDiscussRefreshListener
        implements m.e_2<ScrollView> {

    public final CommunityDiscussActivity activity;

    public CommunityDiscussRefreshListener(CommunityDiscussActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(m<ScrollView> refreshView) {
        CommunityDiscussActivity.refresh(activity);
    }

    @Override
    public void b(m<ScrollView> refreshView) {
        activity.page = 0;
        activity.posts.clear();
        CommunityDiscussActivity.refresh(activity);
    }
}
