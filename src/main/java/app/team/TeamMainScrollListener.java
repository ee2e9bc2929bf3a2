/*
 * Drives post paging on the team main screen from pull gestures. The activity's lastUpdatedTime
 * serves as the paging cursor, and TeamPostListResultTask advances it.
 */
package app.team;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.TeamMainActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onPullUpToRefresh pages further posts; onPullDownToRefresh resets the paging cursor and reloads
 * both the posts and the team header.
 */
public class TeamMainScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final TeamMainActivity activity;

    public TeamMainScrollListener(TeamMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        TeamMainActivity.callFetchPostList(this.activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // TeamPostListResultTask appends to posts and moves the cursor, so a reload must clear the
        // list, redraw it and zero the cursor before fetching. Otherwise old posts would stay and
        // paging would resume mid-list.
        this.activity.posts.clear();
        this.activity.postAdapter.notifyDataSetChanged();
        this.activity.lastUpdatedTime = 0;
        TeamMainActivity.callFetchPostList(this.activity);
        TeamMainActivity.callFetchTeamInfo(this.activity);
    }
}
