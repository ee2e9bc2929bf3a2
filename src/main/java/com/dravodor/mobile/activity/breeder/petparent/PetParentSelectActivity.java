/*
 * Lists parent pets of one gender for selection, a page at a time. A fetch posts the gender and
 * lastId as a cursor, and PetListCallback handles the response. Pull-to-refresh in both directions
 * is routed through SelectRefreshListener back into fetchPets via the static loadPets bridge, and
 * PetItemClickListener handles taps on rows.
 */
package com.dravodor.mobile.activity.breeder.petparent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.base.BaseActivity;
import app.breeder.petparent.handlers.PetItemClickListener;
import app.breeder.petparent.handlers.PetListCallback;
import app.breeder.petparent.handlers.SelectRefreshListener;
import app.adapter.PetParentAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetParentSelectActivity extends BaseActivity {

    public Context context;
    public ExpandableHeightListView petList;
    public PetParentAdapter petAdapter;
    public List<PetParent> pets = new ArrayList<>();
    public int gender;
    public PullToRefreshScrollView refreshLayout;
    /**
     * Paging cursor sent as last_id. It is reset to 0 on a fresh fetch and is not advanced
     * anywhere in this class.
     */
    public int lastId;

    // 供回调类调用：拉取列表
    public static void loadPets(PetParentSelectActivity activity, boolean fromStart) {
        activity.fetchPets(fromStart);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_petprent_select);
        initViews();
        fetchPets(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        context = this;
        Intent intent = getIntent();
        gender = intent.getIntExtra("gender",0);// 宠物性别 1:公 2:母
        petList = findViewById(R.id.lv_pet);
        petList.setExpanded(true);
        petAdapter = new PetParentAdapter(context, pets);
        petList.setAdapter(petAdapter);

        refreshLayout = findViewById(R.id.scroll_wrap);
        // BOTH lets a pull from the top and a pull from the bottom each trigger the refresh
        // listener, so the list can be restarted or extended.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new SelectRefreshListener(this));
        petList.setOnItemClickListener(new PetItemClickListener(this));
    }

    /**
     * 拉取列表
     * @param fromStart 是否是从0开始刷新，否则为下一页
     */
    private void fetchPets(final boolean fromStart) {
        // A fresh fetch clears the shared list, redraws it as empty at once and restarts the
        // cursor. A next-page fetch keeps the rows already shown.
        if(fromStart){
            pets.clear();
            petAdapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String,String> params = new HashMap<>();
        params.put("last_id",lastId+"");
        // A missing gender extra sends 0.
        params.put("gender",gender+"");
        new ApiClient(this).postUrl(params,"http://www.breeder-api.example/API/index.php?r=breeder/petParentSelect",new PetListCallback(this));
    }

}
