/*
 * Shows a team's members in a list loaded in pages, with pull-to-refresh in both directions and a
 * long-press to edit a member's text. The member list is shared, as a public field, with the
 * adapter and with separate listener and callback classes. Those classes reach the private methods
 * through static bridges. Paging is driven by lastId, and an edit names its row by position in
 * that same list.
 */
package com.dravodor.mobile.activity.team;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.TeamMember;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.team.TeamDescUploadCallback;
import app.team.TeamMemberItemClickListener;
import app.team.TeamMemberListCallback;
import app.team.TeamMemberListScrollListener;
import app.team.TeamMemberLongClickListener;
import app.adapter.TeamMemberAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamMemberListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * lastId is the paging cursor; at 0 the list starts from the first page. teamId is 0 when the
     * intent has no "tid".
     */
    public int teamId, lastId = 0;
    public Context context;
    /**
     * The adapter is built on this same instance, so rows must be added or changed in place and
     * the adapter then notified.
     */
    public List<TeamMember> members = new ArrayList<>();
    public TeamMemberAdapter memberAdapter;
    public PullToRefreshScrollView scrollWrap;
    public TextView titleText;
    public ExpandableHeightListView memberList;

    // Lets the refresh listener, a separate class, reach the private method.
    public static void callFetchMembers(TeamMemberListActivity activity) {
        activity.fetchMembers();
    }

    private void initViews() {
        context = this;
        teamId = getIntent().getIntExtra("tid", 0);
        ActivityUtils.init(this.context);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // With BOTH, pulling down and pulling up both call the same refresh listener.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new TeamMemberListScrollListener(this));

        titleText = (TextView) findViewById(R.id.tv_title);
        memberList = (ExpandableHeightListView) findViewById(R.id.lv_member);
        memberList.setExpanded(true);
        memberAdapter = new TeamMemberAdapter(context, members, new TeamMemberLongClickListener(this));
        memberList.setAdapter(memberAdapter);
        memberList.setOnItemClickListener(new TeamMemberItemClickListener(this));
    }

    private void fetchMembers() {
        HashMap<String, String> postMap = new HashMap<>();
        // The cursor is read at call time, so the page requested depends on what the list callback
        // last stored in lastId.
        postMap.put("last_id", "" + this.lastId);
        postMap.put("tid", "" + this.teamId);
        new ApiClient(this.context).postUrl(postMap, "http://www.service.example/API/index.php?r=team/memberList", new TeamMemberListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_member_list);
        initViews();
        fetchMembers();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Lets the long-click listener, a separate class, reach the private method.
    public static void callEditMemberContent(TeamMemberListActivity activity, String content, int position) {
        activity.editMemberContent(content, position);
    }

    /**
     * position must be a valid index into members, or get throws IndexOutOfBoundsException before
     * any request is sent.
     */
    private void editMemberContent(String content, int position) {
        showLoading();
        HashMap<String, String> postMap = new HashMap<>();
        postMap.put("content", content);
        postMap.put("mid", "" + members.get(position).getMid());
        // The position and new content are handed to the upload callback along with the activity,
        // so the response can be matched to the right row.
        new ApiClient(context).postUrl(postMap, "http://www.service.example/API/index.php?r=team/memberEdit", new TeamDescUploadCallback(this, position, content));
    }
}
