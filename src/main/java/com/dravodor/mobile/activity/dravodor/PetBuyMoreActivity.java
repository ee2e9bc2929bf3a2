/*
 * Shows pets for sale in a pull-to-refresh scroll view, with a category grid above a list of pets.
 * onCreate reads the species id from the intent, wires the adapters and listeners, then posts one
 * request carrying that id and the lastUpdatedTime value. The public fields (pets, cates,
 * adapters, lastUpdatedTime, speciesId) are state that the refresh, item-click, category-click and
 * response objects can reach through the activity they are given. loadPetListFrom lets those
 * objects run the private request again.
 */
package com.dravodor.mobile.activity.dravodor;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetCate;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.adapter.PetCateAdapter;
import app.adapter.AdoptionPetAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.pet.actions.PetBuyMoreCallback;
import app.pet.actions.PetBuyMoreCategoryClickListener;
import app.pet.actions.PetBuyMoreItemClickListener;
import app.pet.actions.PetBuyMoreRefreshListener;
import app.util.AppCatalogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 页面描述：购买指定萌宠
 */
public class PetBuyMoreActivity extends BaseActivity {

    public ExpandableHeightListView petListView;
    public AdoptionPetAdapter petAdapter;
    public GridView cateGridView;
    public PetCateAdapter cateAdapter;
    public PullToRefreshScrollView scrollView;
    public PageEmptyView emptyView;

    public Context context;
    public List<PetInfo> pets = new ArrayList<PetInfo>();
    public List<PetCate> cates = new ArrayList<PetCate>();


    /**
     * Sent as last_updated_time. It starts at 0 and this class never changes it.
     */
    public int lastUpdatedTime = 0;
    /**
     * 0 means no species was passed, so no category is highlighted and species_id "0" is sent.
     */
    public int speciesId =0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_petbuy_more);
        initViews();
        loadPets();
    }

    private void initViews(){
        context = PetBuyMoreActivity.this;
        speciesId = getIntent().getIntExtra("species_id",0);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        petListView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        // Mode.BOTH enables both pull-down and pull-up, and both report to the same refresh
        // listener object.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PetBuyMoreRefreshListener(this));
        petListView.setExpanded(true);
        petAdapter = new AdoptionPetAdapter(this,pets);
        petListView.setAdapter(petAdapter);
        petListView.setOnItemClickListener(new PetBuyMoreItemClickListener(this));
        cateGridView = (GridView) findViewById(R.id.cate_gridview);
        cates = AppCatalogs.getPetCategories(context);
        cateAdapter = new PetCateAdapter(context, cates);
        // Grid positions are 0-based while species ids start at 1, so species 3 highlights grid
        // cell 2.
        if(speciesId>0) {
            cateAdapter.setSelected(speciesId-1);
        }
        cateGridView.setAdapter(cateAdapter);
        cateGridView.setOnItemClickListener(new PetBuyMoreCategoryClickListener(this));
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
    }


    private void loadPets(){
        HashMap<String, String> params = new HashMap<String, String>();
        // Numeric state is sent as strings, e.g. lastUpdatedTime 0 becomes "0".
        params.put("last_updated_time", lastUpdatedTime+"");
        params.put("city_code", "0");
        params.put("type", "0");
        params.put("species_id", speciesId+"");
        ApiClient client = new ApiClient(PetBuyMoreActivity.this);
        client.postUrl(params, "https://www.app-service.example/API/index.php?r=petBuy/index", new PetBuyMoreCallback(this));
    }

    /**
     * Static entry point so the listener and callback classes can trigger the private loadPets on
     * a given activity.
     */
    public static void loadPetListFrom(PetBuyMoreActivity activity){
        activity.loadPets();
    }

}
