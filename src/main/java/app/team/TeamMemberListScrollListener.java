/*
 * Pull-to-refresh listener for the member list. TeamMemberListResultTask appends to members and
 * moves lastId to the last member's mid. For that reason, pull-down resets both before fetching,
 * so the reload starts from an empty list.
 */
package app.team;

import android.widget.ScrollView;

import com.dravodor.mobile.activity.team.TeamMemberListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onPullUpToRefresh loads the next page; onPullDownToRefresh resets the lastId cursor and list,
 * then loads from the start.
 */
public class TeamMemberListScrollListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    public final TeamMemberListActivity activity;

    public TeamMemberListScrollListener(TeamMemberListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        TeamMemberListActivity.callFetchMembers(this.activity);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        this.activity.lastId = 0;
        this.activity.members.clear();
        // Notifying here clears the rows at once, instead of waiting for the response to arrive.
        this.activity.memberAdapter.notifyDataSetChanged();
        TeamMemberListActivity.callFetchMembers(this.activity);
    }
}
