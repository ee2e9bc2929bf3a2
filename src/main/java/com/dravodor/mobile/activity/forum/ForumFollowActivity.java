/*
 * Shows forum posts in an expanded list inside a pull-to-refresh scroll view and fetches them from
 * the server, keyed by a last_id cursor. initViews binds the views, the adapter and the listener
 * objects, then sends the first request. The listener and callback classes receive this activity,
 * so they can reach its public fields. They start later loads through invokeLoadPosts, because
 * loadPosts is private.
 */
package com.dravodor.mobile.activity.forum;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumPost;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.forum.FollowItemClickListener;
import app.forum.FollowLikeListener;
import app.forum.FollowPostsCallback;
import app.forum.FollowScrollListener;
import app.adapter.ForumPostAdapter;
import app.api.ApiClient;
import app.api.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumFollowActivity extends BaseActivity implements
        View.OnClickListener {

    public Context context;
    public ForumPostAdapter postAdapter;

    public PullToRefreshScrollView refreshView;
    public ExpandableHeightListView postListView;

    public List<ForumPost> posts = new ArrayList<ForumPost>();
    /**
     * Sent as last_id on every request. Nothing in this class changes it, so every request from
     * here sends 0 unless another class sets the public field before calling invokeLoadPosts.
     */
    public int lastId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_follow);
        initViews();

    }

    private void initViews() {
        context = this;
        refreshView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Mode.BOTH turns on both the pull-down and the pull-up gesture, and both are reported to
        // the same FollowScrollListener.
        refreshView.setMode(Mode.BOTH);
        refreshView.setOnRefreshListener(new FollowScrollListener(this));
        postListView = (ExpandableHeightListView) findViewById(R.id.lv_post);
        postListView.setExpanded(true);
        postAdapter = new ForumPostAdapter(context, posts, true, new FollowLikeListener(this));
        postListView.setAdapter(postAdapter);
        postListView.setOnItemClickListener(new FollowItemClickListener(this));
        // The first request is sent only after the adapter and the listeners are attached, so they
        // already exist when the response is handled.
        loadPosts();
    }

    private void loadPosts() {
        ApiService api = new ApiClient(context);
        HashMap<String, String> map = new HashMap<String, String>();
        // The request map takes only strings, so the int is turned into text; a lastId of 0
        // becomes "0".
        map.put("last_id", lastId + "");
        api.postUrl(map, "http://www.forumapp.example/API/index.php?r=forum/follow", new FollowPostsCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;

        }
    }

    /**
     * A static bridge that lets classes outside this one, such as the listeners passed in above,
     * start the private loadPosts on a given activity.
     */
    public static void invokeLoadPosts(ForumFollowActivity activity) {
        activity.loadPosts();
    }
}
