/*
 * Fensavel list that fetches pages from the server keyed by lastUpdatedTime and shows them through
 * an adapter over breederList. Pull-to-refresh works at both ends, and the refresh listener
 * reaches back through reloadList.
 */
package com.dravodor.mobile.activity.breeder;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.BreederListAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.breeder.callback.BreederListCallback;
import app.breeder.callback.BreederListItemClickListener;
import app.breeder.callback.BreederListRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fensavel list with pull-to-refresh in both directions, paged by the last update time.
 */
public class BreederListActivity extends BaseActivity {
    //上下文标识
    public Context context;
    //上次更新时间，用于分页查询
    public int lastUpdatedTime;
    //用于显示猫舍列表的listView控件
    public ExpandableHeightListView listView;
    //列表适配器
    public BreederListAdapter listAdapter;
    //下拉视图
    public PullToRefreshScrollView refreshLayout;
    //猫舍列表
    public List<BreederInfo> breederList = new ArrayList();

    /**
     * Static entry so the listeners can trigger the private loadList; true restarts from the
     * beginning, false continues from the current cursor.
     */
    public static void reloadList(BreederListActivity context, boolean isReload) {
        context.loadList(isReload);
    }

    private void initViews() {
        context = this;
        listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        // Expanded so the list takes its full height inside the pull-to-refresh scroll view, which
        // does the scrolling.
        listView.setExpanded(true);
        // The adapter is given the breederList object held in this activity, so clearing that list
        // and calling notifyDataSetChanged empties the shown list.
        listAdapter = new BreederListAdapter(context, breederList);
        listView.setAdapter(listAdapter);
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new BreederListRefreshListener(this));
        //列表点击事件
        listView.setOnItemClickListener(new BreederListItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_list);
        initViews();
        loadList(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadList(boolean isReload) {
        // A reload empties the list and redraws it at once, then resets the cursor to 0 so the
        // request starts over from the first page.
        if (isReload) {
            this.breederList.clear();
            this.listAdapter.notifyDataSetChanged();
            lastUpdatedTime = 0;
        }
        HashMap map = new HashMap();
        // Sent as text, so 0 becomes "0"; when isReload is false, the current value is sent
        // unchanged.
        map.put("last_updated_time", "" + this.lastUpdatedTime);
        ApiClient client = new ApiClient(this);
        client.postUrl(map, "http://www.service.example/API/index.php?r=breeder/list", new BreederListCallback(this));
    }
}
