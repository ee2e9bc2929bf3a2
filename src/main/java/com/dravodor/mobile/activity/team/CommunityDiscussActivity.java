/*
 * Shows a team's discussion posts. The team id comes from the intent, and loadPosts posts it
 * together with lastUpdatedTime to the post-list endpoint, with CommunityDiscussRequestCallback
 * handling the reply. posts is the shared list behind ForumPostAdapter. The scroll container
 * allows pulling from both ends, handled by CommunityDiscussRefreshListener, which reloads through
 * invokeLoadPosts. The publish button opens TeamPostPubActivity for a result; on RESULT_OK the
 * list is cleared, lastUpdatedTime goes back to 0, and the posts are fetched again.
 */
package com.dravodor.mobile.activity.team;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.adapter.ForumPostAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.manager.ActivityUtils;
import app.base.BaseActivity;
import app.team.CommunityDiscussItemClickListener;
import app.team.CommunityDiscussLikeListener;
import app.team.CommunityDiscussRefreshListener;
import app.team.CommunityDiscussRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommunityDiscussActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Request code that onActivityResult matches to know the result came from the publish screen.
     */
    public static final int REQUEST_PUBLISH = 1001;
    public PullToRefreshScrollView scrollWrap; // 刷新容器
    public List<ForumPost> posts = new ArrayList<>();
	public ForumPostAdapter postAdapter;
    public Context context;
    /**
     * Sent with every list request; onActivityResult sets it back to 0 before reloading after a
     * publish.
     */
    public int lastUpdatedTime = 0;
    public int page;
    /**
     * Stays 0 when the intent has no "tid" extra, because 0 is the default given to getIntExtra.
     */
    public int tid; // 团队ID
    public ExpandableHeightListView postList;

    // 供回调类调用
    public static void invokeLoadPosts(CommunityDiscussActivity activity) {
        activity.loadPosts();
    }

    private void loadPosts() {
        HashMap<String, String> params = new HashMap<>();
        ApiService apiClient = new ApiClient(context);
        params.put("last_updated_time", "" + lastUpdatedTime);
        params.put("tid", "" + tid);
        apiClient.postUrl(params, "http://www.companion-app.example/API/index.php?r=community/postList", new CommunityDiscussRequestCallback(this));
    }

	private void initViews() {
		context = this;
        tid = getIntent().getIntExtra("tid", 0);
        ActivityUtils.init(context);

        // 刷新容器
		scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pulling from the top and from the bottom; the refresh listener handles each
        // direction.
        scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
        scrollWrap.setOnRefreshListener(new CommunityDiscussRefreshListener(this));

        // 列表
        postList = (ExpandableHeightListView) findViewById(R.id.lv_post);
        postList.setExpanded(true);

        // The false argument and the like listener are passed straight to ForumPostAdapter.
        postAdapter = new ForumPostAdapter(context, posts, false, new CommunityDiscussLikeListener(this));
        postList.setAdapter(postAdapter);
        postList.setOnItemClickListener(new CommunityDiscussItemClickListener(this));

        findViewById(R.id.rl_publish).setOnClickListener(this);
	}

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful return from the publish request; a cancelled publish leaves
        // the list as it is.
        if(resultCode == RESULT_OK && requestCode == REQUEST_PUBLISH) {
            // Clearing and notifying before the request removes the old posts from the screen at
            // once, and resetting lastUpdatedTime makes the request start over from 0.
            posts.clear();
            postAdapter.notifyDataSetChanged();
            lastUpdatedTime = 0;
            loadPosts();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_publish :
                // from_discuss tells TeamPostPubActivity it was opened from this screen; the tid
                // passes the current team along.
                startActivityForResult(new Intent(context, TeamPostPubActivity.class).putExtra("tid", tid).putExtra("from_discuss", true), REQUEST_PUBLISH);
                break;
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community_discuss_index);
		initViews();
        loadPosts();
	}

    @Override
    public void onResume() {
        super.onResume();
    }

}
