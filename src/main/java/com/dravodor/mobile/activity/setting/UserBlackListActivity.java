/*
 * Shows the user's block list, one page at a time. loadList posts the lastId cursor, and
 * BlackListCallback handles the reply for the shared blacks list that backs the adapter. The pull
 * and item-click listeners are given this activity so they can reload the list or act on rows.
 */
package com.dravodor.mobile.activity.setting;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.UserBlack;
import com.dravodor.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.base.BaseActivity;
import app.setting.callback.BlackListCallback;
import app.setting.callback.BlackListItemClickListener;
import app.setting.callback.PullRefreshListener;
import app.adapter.BlackListAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserBlackListActivity extends BaseActivity {
    public Context context;
    public PageEmptyView emptyView;
    public PullToRefreshListView listView;
    /**
     * The adapter is built on this same list, so it must be changed in place for the adapter to
     * see the changes.
     */
    public List<UserBlack> blacks = new ArrayList<>();
    public BlackListAdapter blackAdapter;
    /**
     * lastId is the paging cursor sent as last_id. pid comes from the "pid" intent extra and is 0
     * when it is absent.
     */
    public int lastId, pid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_black);
        initViews();
        loadList(true);

    }

    private void initViews() {
        context = this;
        pid = getIntent().getIntExtra("pid", 0);
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        blackAdapter = new BlackListAdapter(context, blacks);
        listView.setAdapter(blackAdapter);
        // Pulls from either end are enabled, and PullRefreshListener decides what each one does.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullRefreshListener(this));
        listView.setOnItemClickListener(new BlackListItemClickListener(this));
    }

    public void loadList(boolean isRefresh) {
        // A refresh empties the list, notifies the adapter and resets the cursor to 0 before the
        // request is sent.
        if (isRefresh) {
            blacks.clear();
            blackAdapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", lastId + "");
        ApiClient apiinterface = new ApiClient(this);
        String url = "http://www.appserver.example/API/index.php?r=userBlack/list";
        apiinterface.postUrl(params, url, new BlackListCallback(this));
    }

}
