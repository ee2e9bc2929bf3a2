/*
 * Lists like entries in a pull-to-refresh list, filtered either by a post id or by a poster uid
 * taken from the launching intent. loadLikes builds the request and passes the response to
 * LikeLoadCallback. Other classes start a reload through invokeReload, because loadLikes is
 * private. A refresh empties the shared list and resets the cursor before it asks again.
 */
package com.dravodor.mobile.activity.forum;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ForumLike;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;
import app.forum.LikeItemClickListener;
import app.forum.LikeListScrollListener;
import app.forum.LikeLoadCallback;
import app.adapter.ForumLikeListAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ForumLikeActivity extends BaseActivity {

    public Context context;
    public ForumLikeListAdapter likeAdapter;

    public PullToRefreshListView listView;
    public PageEmptyView emptyView;

    public List<ForumLike> likes = new ArrayList<ForumLike>();
    /**
     * Both are 0 when their intent extra is missing. A positive postId wins, and posterUid is then
     * ignored.
     */
    public int postId;
    public int posterUid;
    /**
     * The paging cursor. A refresh resets it to 0; a non-refresh call sends whatever value it
     * holds.
     */
    public int lastId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forum_like);
        initViews();

        // Has to run after initViews, because the refresh branch calls notifyDataSetChanged on
        // likeAdapter, which is null until initViews creates it.
        loadLikes(true);
    }

    private void initViews() {
        context = this;
        postId = getIntent().getIntExtra("pid", 0);
        posterUid = getIntent().getIntExtra("p_uid", 0);

        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        likeAdapter = new ForumLikeListAdapter(context, likes);
        listView.setAdapter(likeAdapter);
        listView.setMode(Mode.BOTH);
        listView.setOnRefreshListener(new LikeListScrollListener(this));
        listView.setOnItemClickListener(new LikeItemClickListener(this));
    }

    private void loadLikes(boolean refresh){
        // The list is cleared and the adapter notified before the request, so old rows vanish at
        // once instead of staying on screen while the first page loads.
        if(refresh){
            likes.clear();
            likeAdapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        // Only one filter is sent. For example, pid 0 with p_uid 42 sends {p_uid: "42", last_id:
        // "0"}, while pid 7 sends pid "7" and drops p_uid.
        if(postId > 0){
            map.put("pid", postId + "");
        }else {
            map.put("p_uid", posterUid + "");
        }
        map.put("last_id", lastId + "");
        new ApiClient(this).postUrl(map, "http://www.forumapp.example/API/index.php?r=forumPost/likeList", new LikeLoadCallback(this));
    }

    /**
     * A bridge for outside classes. Passing true restarts from the first page; passing false keeps
     * the current list and lastId.
     */
    public static void invokeReload(ForumLikeActivity activity, boolean refresh) {
        activity.loadLikes(refresh);
    }
}
