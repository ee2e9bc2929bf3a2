/*
 * Shows a breeder's pets as a paged list that can be filtered by species. The adapter,
 * pull-to-refresh view, list, add button and species grid each get a listener holding this
 * activity. Those listeners reach back through the static reloadPets, selectCategory and
 * refreshPetById helpers. loadPets posts the species filter and the lastId cursor, and
 * BreederPetListResponseCallback handles the reply. onResume reacts to flags other screens leave
 * in AppState: a published pet id opens that pet's main page, and a change flag resets the filter
 * and reloads.
 */
package com.dravodor.mobile.activity.lanradex.breeder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.lanradex.breeder.callbacks.BreederPetRefreshListener;
import app.lanradex.breeder.callbacks.BreederPetListRefreshListener;
import app.lanradex.breeder.callbacks.BreederPetItemClickListener;
import app.lanradex.breeder.callbacks.BreederAddPetClickListener;
import app.lanradex.breeder.callbacks.BreederFilterItemClickListener;
import app.lanradex.breeder.callbacks.BreederPetListResponseCallback;
import app.lanradex.breeder.callbacks.TopRefreshCallback;
import app.adapter.PetBreederAdapter;
import app.adapter.CategoryAdapter;
import app.api.ApiClient;
import app.config.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BreederPetListActivity extends BaseActivity {
    public Context context;
    public PullToRefreshScrollView refreshLayout;
    public ExpandableHeightListView petListView;
    public PetBreederAdapter petAdapter;
    public ExpandGridView categoryGrid;
    public CategoryAdapter categoryAdapter;

    /**
     * The adapter holds this same list, so after every change here it must be notified to redraw.
     */
    public List<PetInfo> petList = new ArrayList<PetInfo>();
    /**
     * The first entry means no filter: loadPets sends it as an empty species_name instead of the
     * label.
     */
    public String[] speciesNames = new String[]{"全部", "英短蓝猫", "英短蓝白", "银渐层", "金渐层", "美国短毛",
            "布偶", "加菲", "金吉拉", "暹罗", "缅因猫", "无毛猫", "曼基康", "孟加拉豹猫", "德文卷毛猫", "其他"};

    public String selectedSpecies = "全部";

    /**
     * Paging cursor sent as last_id; 0 requests the first page, and a reset sets it back to 0.
     */
    public int lastId;

    public static void refreshPetById(BreederPetListActivity ctx, int petId) {
        ctx.fetchPetRefresh(petId);
    }

    private void fetchPetRefresh(int petId) {
        // The loading indicator is shown before the refresh request, and TopRefreshCallback
        // receives the reply.
        showLoading();

        HashMap<String, String> map = new HashMap<>();
        map.put("pid", petId + "");
        new ApiClient(context).postUrl(map,
                "http://www.sample-shop.example/API/index.php?r=pet/refresh",
                new TopRefreshCallback(this));
    }

    private void initViews() {
        context = this;
        petListView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
        petListView.setExpanded(true);

        petAdapter = new PetBreederAdapter(context, petList, new BreederPetRefreshListener(this));
        petListView.setAdapter(petAdapter);

        categoryGrid = (ExpandGridView) findViewById(R.id.cate_gridview);
        categoryAdapter = new CategoryAdapter(context, speciesNames);
        categoryGrid.setAdapter(categoryAdapter);

        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Mode.BOTH enables both pull-down and pull-up, so the one refresh listener receives both
        // gestures.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new BreederPetListRefreshListener(this));

        petListView.setOnItemClickListener(new BreederPetItemClickListener(this));
        findViewById(R.id.btn_create).setOnClickListener(new BreederAddPetClickListener(this));
        categoryGrid.setOnItemClickListener(new BreederFilterItemClickListener(this));
        // Highlights the starting filter in the grid before the first load.
        selectCategory();
    }

    private void selectCategory() {
        categoryAdapter.setSelectedItem(selectedSpecies);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_breeder_pet_list);

        initViews();
        loadPets(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        // a pet id left in AppState opens that pet's main page, then the list reloads
        if (AppState.publishedPetId > 0) {
            startActivity(new Intent(context, BreederPetMainActivity.class)
                    .putExtra("pid", AppState.publishedPetId));
            // Cleared right after use so returning to this screen again doesn't reopen the same
            // pet; the filter reset and full reload then pick up the new pet.
            AppState.publishedPetId = 0;

            selectedSpecies = "全部";
            selectCategory();
            loadPets(true);
        } else if (AppState.petListChanged) {
            // The flag is cleared before reloading so one change triggers exactly one reload.
            AppState.petListChanged = false;
            selectedSpecies = "全部";
            selectCategory();
            loadPets(true);
        }
    }

    public static void reloadPets(BreederPetListActivity ctx, boolean reset) {
        ctx.loadPets(reset);
    }

    /**
     * With reset false the list and lastId are kept, so the request continues from the cursor and
     * adds to the current rows.
     */
    private void loadPets(boolean reset) {
        if (reset) {
            petList.clear();
            // Notifying right after clearing empties the view at once, before the new reply
            // arrives.
            petAdapter.notifyDataSetChanged();
            lastId = 0;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("last_id", lastId + "");
        // The first species label is the only value mapped to an empty filter; any other label is
        // sent as is.
        if (selectedSpecies.equals("全部")) {
            map.put("species_name", "");
        } else {
            map.put("species_name", selectedSpecies);
        }

        new ApiClient(this).postUrl(map,
                "http://www.sample-shop.example/API/index.php?r=lanraDex/petList",
                new BreederPetListResponseCallback(this));
    }

    public static void selectCategory(BreederPetListActivity ctx) {
        ctx.selectCategory();
    }
}
