/*
 * Shows a pull-to-refresh list of pets for sale, loaded in pages from the petAllList endpoint.
 * onCreate builds the views and calls loadPets(true), which empties petList, resets the cursor and
 * posts last_id with a PetListResponseCallback bound to this activity. Pulls at either edge go
 * through LanradexListRefreshListener to the static reloadPets, and row taps go to
 * LanradexListItemClickListener.
 */
package com.dravodor.mobile.activity.lanradex;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.lanradex.listeners.LanradexListItemClickListener;
import app.lanradex.listeners.LanradexListRefreshListener;
import app.lanradex.listeners.PetListResponseCallback;
import app.adapter.AdoptionPetAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物买卖-宠物列表
 */
public class LanradexListActivity extends BaseActivity {

    /**
     * 上下文
     */
    public Context context;

    // 列表相关
    public ExpandableHeightListView listView;
    public AdoptionPetAdapter adapter;
    /**
     * Shared with the adapter from initViews; loadPets clears this same object in place on
     * refresh.
     */
    public List<PetInfo> petList = new ArrayList<>();

    /**
     * Paging cursor posted as last_id; set to 0 whenever a refresh starts.
     */
    public int lastId;

    public PullToRefreshScrollView scrollView;

    /**
     * Static bridge to the private loadPets so listener classes holding the activity can trigger a
     * reload or a next page.
     */
    public static void reloadPets(LanradexListActivity activity, boolean refresh){
        activity.loadPets(refresh);
    }

    private void initViews(){
        context = this;
        listView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        listView.setExpanded(true);
        adapter = new AdoptionPetAdapter(context, petList);

        listView.setAdapter(adapter);

        scrollView = (PullToRefreshScrollView)findViewById(R.id.scroll_wrap);
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        // Mode BOTH enables pulling from the top and from the bottom of the scroll view.
        scrollView.setOnRefreshListener(new LanradexListRefreshListener(this));

        // Row taps are passed to a listener that receives the whole activity.
        listView.setOnItemClickListener(new LanradexListItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanradex_pet_list);
        initViews();

        // initViews must come first, since loadPets uses the adapter.
        loadPets(true);

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 加载待售宠物列表
     * @param refresh 是否刷新
     */
    private void loadPets(boolean refresh){
        if(refresh){
            petList.clear();
            // Redraws the list empty so old rows do not stay on screen while the new page loads.
            adapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // e.g. lastId 0 is sent as the string "0".
        params.put("last_id", ""+lastId);
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "https://www.catmarket.example/API/index.php?r=lanraDex/petAllList", new PetListResponseCallback(this));
    }

}
