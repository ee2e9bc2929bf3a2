/*
 * Shows one sender's pet listings in a pull-to-refresh scroll view and fetches them from the
 * server. onCreate inflates the layout and calls initView. initView reads the sender id from the
 * intent, builds the adapter over the pets list, attaches the item-click and refresh listeners,
 * and starts the first load. loadPetList posts the query with a SenderListCallback, and reload
 * lets code holding the activity run that private load again.
 */
package com.dravodor.mobile.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.my.callbacks.ProfileSenderItemClickListener;
import app.my.callbacks.SenderScrollListener;
import app.my.callbacks.SenderListCallback;
import app.adapter.AdoptionPetAdapter;
import app.api.ApiClient;
import app.config.AppState;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileSenderActivity extends BaseActivity {

    /**
     * The adapter is constructed with this same list instance.
     */
    public List<PetInfo> pets = new ArrayList<PetInfo>();
    public Context context;
    public AdoptionPetAdapter adapter;
    public ExpandableHeightListView listView;
    /**
     * Sent as last_updated_time; it starts at 0 and nothing in this class changes it.
     */
    public int lastUpdatedTime;
    public int senderUid;
    public PullToRefreshScrollView refreshScrollView;

    // 页面初始化
    private void initView() {
        context = this;
        // A missing extra yields 0, which is then sent as p_uid "0".
        senderUid = getIntent().getIntExtra("p_uid",0);
        listView = (ExpandableHeightListView) findViewById(R.id.listview);
        listView.setExpanded(true);
        adapter = new AdoptionPetAdapter(this, pets);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ProfileSenderItemClickListener(this));
        //刷新列表
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH allows pulling from the top and from the bottom; both gestures go to the one
        // SenderScrollListener.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new SenderScrollListener(this));
        loadPetList();
    }

    private void loadPetList() {
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("last_updated_time", "" + lastUpdatedTime);
        params.put("p_uid", "" + senderUid);
        // Location is added only when both coordinates are non-empty, never just one of them.
        if (!StringUtil.isEmpty(AppState.latitude) && !StringUtil.isEmpty(AppState.longitude)) {
            params.put("loc_longitude", AppState.longitude);
            params.put("loc_latitude", AppState.latitude);
        }
        new ApiClient(this).postUrl(params, "http://www.app-server.example/API/index.php?r=petBuy/listBySender", new SenderListCallback(this));
    }

    // 返回
    @Override
    public void back(View v) {
        this.finish();
    }

    /**
     * Static entry point that runs the private loadPetList on the given activity.
     */
    public static void reload(ProfileSenderActivity activity) {
        activity.loadPetList();
    }

    // Activity创建
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_sender);
        initView();
    }

    // Activity重新恢复
    @Override
    public void onResume() {
        super.onResume();
    }
}
