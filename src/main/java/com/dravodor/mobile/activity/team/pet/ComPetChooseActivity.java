/*
 * Lists pets of the team given by the "tid" intent extra so the user can pick one, paging through
 * the choose pet-list endpoint with last_id and tid. initView wires the pull-to-refresh and
 * item-click listeners to this activity; its public fields (pets, lastId, adapter, views) are what
 * those listeners and the response callback work on. refresh() is the static entry point those
 * classes use to load more rows or reload.
 */
package com.dravodor.mobile.activity.team.pet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityPet;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;
import app.team.pet.PetChooseItemClickListener;
import app.team.pet.PetChooseResponseCallback;
import app.team.pet.PetChooseScrollListener;
import app.adapter.CommunityPetAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComPetChooseActivity extends BaseActivity {

    public Context context;
    public int tid;
    /**
     * Sent as last_id; this class only sets it to 0 on reset, so any advance comes from other
     * code.
     */
    public int lastId;
    public List<CommunityPet> pets = new ArrayList<>();

    public PageEmptyView emptyView;
    public ExpandableHeightListView listView;

    public CommunityPetAdapter adapter;
    public PullToRefreshScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_pet_choose);
        initView();
        loadPets(true);
    }

    private void initView(){
        context=this;
        tid = getIntent().getIntExtra("tid",0);

        emptyView = findViewById(R.id.pg_view);

        listView=findViewById(R.id.lv_pet);
        // The adapter holds this exact pets list, so updates must be made to the list in place.
        adapter = new CommunityPetAdapter(context,pets);
        listView.setAdapter(adapter);
        listView.setExpanded(true);

        scrollView = findViewById(R.id.scroll_wrap);
        // Pulling from either end of the scroll view reaches PetChooseScrollListener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PetChooseScrollListener(this));
        listView.setOnItemClickListener(new PetChooseItemClickListener(this));

    }

    public static final int REQUEST_CODE=1001;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK&&requestCode==REQUEST_CODE){
            loadPets(true);
        }
    }

    /**
     * Public static wrapper so outside listener classes can reach the private loadPets.
     */
    public static void refresh(ComPetChooseActivity activity,boolean reset){
        activity.loadPets(reset);
    }

    private void loadPets(boolean reset){
        // A reset clears rows and the cursor before the request, so results start from the first
        // page; without reset the new results build on the current list.
        if(reset){
            pets.clear();
            adapter.notifyDataSetChanged();
            lastId=0;
        }
        HashMap<String,String> params=new HashMap<>();
        params.put("last_id",lastId+"");
        params.put("tid",tid+"");
        ApiClient apiClient = new ApiClient(this);
        apiClient.postUrl(params, "https://www.strayhub.example/API/index.php?r=community/petListByChoose", new PetChooseResponseCallback(this));
    }

}
