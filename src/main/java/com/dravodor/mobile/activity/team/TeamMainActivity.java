/*
 * Acts as a team's home page: a list of posts loaded in pages, the team's name in the title, and a
 * grid of entries that open related screens. The post list, its adapter and the paging cursor are
 * public fields, shared with separate listener and callback classes. Those classes reach the
 * private fetch and apply methods through static bridges. A returned result can clear the list and
 * reload it from the start.
 */
package com.dravodor.mobile.activity.team;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.protect.ProtectGuideActivity;
import com.dravodor.mobile.activity.protect.ProtectHospitalActivity;
import com.dravodor.mobile.activity.protect.ProtectMallActivity;
import com.dravodor.mobile.activity.team.pet.ComPetIndexActivity;
import com.dravodor.mobile.activity.team.propapge.CommunityQrActivity;
import com.dravodor.mobile.activity.team.wait.TeamSterilizeActivity;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.bean.TeamInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.team.TeamMainActionListener;
import app.team.TeamMainItemClickListener;
import app.team.TeamMainLikeListener;
import app.team.TeamMainScrollListener;
import app.team.TeamInfoCallback;
import app.team.TeamPostListCallback;
import app.adapter.ForumPostAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.ui.dialog.OptionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamMainActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    /**
     * The adapter holds this same list instance, so it must be changed in place and then
     * notifyDataSetChanged called, never replaced.
     */
    public List<ForumPost> posts = new ArrayList<>();
    public PullToRefreshScrollView scrollWrap;
    public ExpandableHeightListView postList;
    public ForumPostAdapter postAdapter;
    /**
     * lastUpdatedTime is sent as the paging cursor; 0 asks for the list from the start. teamId is
     * 0 when the intent has no "tid".
     */
    public int lastUpdatedTime = 0, teamId;
    public LinearLayout financeLayout;
    public TextView titleText;
    public TeamInfo teamInfo;
    /**
     * A result that carries this code and RESULT_OK makes onActivityResult discard every loaded
     * post and fetch again.
     */
    public static final int REQUEST_CODE_REFRESH = 1001;

    // Let the listener and callback classes, which are separate classes, reach the private methods.
    public static void callFetchPostList(TeamMainActivity activity) {
        activity.fetchPostList();
    }

    public static void callFetchTeamInfo(TeamMainActivity activity) {
        activity.fetchTeamInfo();
    }

    public static void callApplyTeamName(TeamMainActivity activity) {
        activity.applyTeamName();
    }

    private void initViews() {
        context = this;
        teamId = getIntent().getIntExtra("tid", 0);

        titleText = (TextView) findViewById(R.id.tv_page_title);

        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH lets a pull from either end fire the refresh listener, and that listener is where
        // both reloading and loading more are handled.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new TeamMainScrollListener(this));

        postList = (ExpandableHeightListView) findViewById(R.id.lv_post);
        postList.setExpanded(true);
        postAdapter = new ForumPostAdapter(context, posts, false, new TeamMainLikeListener(this));
        postAdapter.setTimeOnly();
        postList.setAdapter(postAdapter);
        postList.setOnItemClickListener(new TeamMainItemClickListener(this));

        financeLayout = (LinearLayout) findViewById(R.id.ll_finance);
        // This entry is dimmed, and tapping it only opens a description dialog instead of a
        // screen.
        financeLayout.setAlpha(0.7f);

        findViewById(R.id.rl_publish).setOnClickListener(this);
        findViewById(R.id.ll_sterilize).setOnClickListener(this);
        findViewById(R.id.ll_hospital).setOnClickListener(this);
        findViewById(R.id.ll_finance).setOnClickListener(this);
        findViewById(R.id.ll_product).setOnClickListener(this);
        findViewById(R.id.ll_member).setOnClickListener(this);
        findViewById(R.id.ll_archive).setOnClickListener(this);
        findViewById(R.id.ll_guide).setOnClickListener(this);
        findViewById(R.id.ll_discuss).setOnClickListener(this);
        findViewById(R.id.ll_qr).setOnClickListener(this);
        findViewById(R.id.btn_manage).setOnClickListener(this);
    }

    /**
     * teamInfo must already be set, normally by the team-info callback before it calls the bridge;
     * otherwise this throws a NullPointerException.
     */
    private void applyTeamName() {
        titleText.setText(teamInfo.getName());
    }

    private void fetchPostList() {
        HashMap<String, String> postMap = new HashMap<>();
        ApiService apiService = new ApiClient(context);
        // The same cursor serves both a first load (0) and later pages, depending on what the
        // callback last stored in lastUpdatedTime.
        postMap.put("last_updated_time", "" + lastUpdatedTime);
        postMap.put("tid", "" + teamId);
        apiService.postUrl(postMap, "http://www.service.example/API/index.php?r=team/postList", new TeamPostListCallback(this));
    }

    private void fetchTeamInfo() {
        HashMap<String, String> postMap = new HashMap<>();
        postMap.put("tid", "" + this.teamId);
        new ApiClient(this).postUrl(postMap, "http://www.service.example/API/index.php?r=team/info", new TeamInfoCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_REFRESH) {
                // The rows are cleared and the adapter notified before the request, so old posts
                // are gone while the fresh first page loads; resetting the cursor to 0 makes the
                // request start over.
                posts.clear();
                postAdapter.notifyDataSetChanged();
                lastUpdatedTime = 0;
                fetchPostList();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_archive:
                // The pet index gets the team id plus an is_from_manage flag set to true, unlike
                // the other entries.
                startActivity(new Intent(context, ComPetIndexActivity.class).putExtra("tid", this.teamId).putExtra("is_from_manage", true));
                break;
            case R.id.ll_member:
                startActivity(new Intent(this.context, TeamMemberListActivity.class).putExtra("tid", this.teamId));
                break;
            case R.id.ll_qr:
                startActivity(new Intent(this.context, CommunityQrActivity.class).putExtra("tid", this.teamId));
                break;
            case R.id.ll_discuss:
                startActivity(new Intent(this.context, TeamWeixinActivity.class).putExtra("tid", this.teamId));
                break;
            case R.id.ll_guide:
                // The guide, mall and sterilize screens get no team id, while member, QR,
                // discussion, hospital and archive do.
                startActivity(new Intent(this.context, ProtectGuideActivity.class));
                break;
            case R.id.ll_product:
                startActivity(new Intent(this.context, ProtectMallActivity.class));
                break;
            case R.id.ll_hospital:
                startActivity(new Intent(this.context, ProtectHospitalActivity.class).putExtra("tid", this.teamId));
                break;
            case R.id.ll_sterilize:
                startActivity(new Intent(this.context, TeamSterilizeActivity.class));
                break;
            case R.id.rl_publish:
                OptionDialog.teamPublishChooseDialog(this.context, new TeamMainActionListener(this)).show();
                break;
            case R.id.ll_finance:
                OptionDialog.descriptionDialog(context, "这里提供了救助绝育相关的众筹和账务公开工具，方便小队内部众筹及财务管理，即将开放", "").show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_main);
        initViews();
        // The two requests are sent together and their responses can arrive in any order, so the
        // title and the posts fill in independently.
        fetchPostList();
        fetchTeamInfo();
    }
}
