/*
 * Shows a pull-to-refresh list of parent pets loaded in pages from the parentAllList endpoint.
 * onCreate reads the "bid" extra, builds the views and calls loadParents(true), which empties
 * parentList, resets lastId and posts it as last_id with a ParentListResponseCallback bound to
 * this activity. Pulls at either edge go through LanradexParentListRefreshListener to the static
 * reloadParents, and row taps go to LanradexParentListItemClickListener.
 */
package com.dravodor.mobile.activity.lanradex;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.lanradex.listeners.LanradexParentListRefreshListener;
import app.lanradex.listeners.LanradexParentListItemClickListener;
import app.lanradex.listeners.ParentListResponseCallback;
import app.adapter.PetParentListAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物买卖-父母列表
 */
public class LanradexParentListActivity extends BaseActivity {

    /**
     * 上下文
     */
    public Context context;

    // 列表相关
    public ExpandableHeightListView listView;
    public PetParentListAdapter adapter;
    /**
     * Shared with the adapter from initViews; a refresh clears this same object rather than
     * replacing it.
     */
    public List<PetParent> parentList = new ArrayList<>();

    /**
     * Paging cursor posted as last_id; reset to 0 at the start of every refresh.
     */
    public int lastId;
    /**
     * Read from the "bid" intent extra; 0 when the extra is missing.
     */
    public int breedId;

    public PullToRefreshScrollView scrollView;

    /**
     * Static bridge to the private loader; true starts over at cursor 0, false sends the current
     * lastId.
     */
    public static void reloadParents(LanradexParentListActivity activity, boolean refresh){
        activity.loadParents(refresh);
    }

    private void initViews(){
        context = this;
        breedId = getIntent().getIntExtra("bid", 0);
        listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        listView.setExpanded(true);
        adapter = new PetParentListAdapter(context, parentList);

        listView.setAdapter(adapter);

        scrollView = (PullToRefreshScrollView)findViewById(R.id.scroll_wrap);
        // BOTH allows pulling at the top and at the bottom.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new LanradexParentListRefreshListener(this));

        listView.setOnItemClickListener(new LanradexParentListItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fensavel_parent_list);
        initViews();

        // Runs after initViews, since loadParents uses the adapter.
        loadParents(true);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 加载父母列表
     * @param refresh 是否刷新
     */
    private void loadParents(boolean refresh){
        if(refresh){
            parentList.clear();
            // Redraws the list empty before the request goes out.
            adapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // e.g. lastId 0 is posted as "0".
        params.put("last_id", ""+lastId);
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "https://www.catmarket.example/API/index.php?r=lanraDex/parentAllList", new ParentListResponseCallback(this));
    }



}
