/*
 * Builds a screen with a category grid, a pet list filled from a form POST, and buttons that open
 * breeder screens, a more-pets screen and a level description. initViews runs from onCreateView
 * and sets context, user, adapters and listeners, so it must run before any load. loadPets sends
 * the current filters plus any known location; PetBuyCallback passes the response to
 * PetListRunnable or PetBuyErrorTask on the UI thread. resetAndReload clears the list and restores
 * the default filter and category selection before loading again, and reload lets other classes
 * start a load.
 */
package app.adopt.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.breeder.BreederApplyIntroActivity;
import com.dravodor.mobile.activity.breeder.BreederMainActivity;
import com.dravodor.mobile.activity.dravodor.PetBuyMoreActivity;
import com.dravodor.mobile.bean.PetCate;
import com.dravodor.mobile.bean.PetInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.adapter.PetCateAdapter;
import app.adapter.AdoptionPetAdapter;
import app.home.PetTabFragment;
import app.api.ApiClient;
import app.config.AppState;
import app.util.AppCatalogs;
import app.util.Navigator;
import app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PetBuyIndexFragment extends Fragment implements View.OnClickListener {
    public AdoptionPetAdapter adapter;
    public GridView cateGrid;
    public PetCateAdapter cateAdapter;
    public List<PetCate> cates = new ArrayList();
    public Context context;
    public LinearLayout emptyCityLayout;
    public LinearLayout emptyMoreLayout;
    /**
     * Sent as last_updated_time; this class only ever sets it to 0.
     */
    public int lastUpdatedTime = 0;
    public ExpandableHeightListView listView;
    public List<PetInfo> pets = new ArrayList();
    public TextView breederButton;
    public TextView descriptionButton;
    public PullToRefreshScrollView refreshLayout;
    /**
     * Species filter sent as species_id and passed to PetBuyMoreActivity. resetAndReload sets it
     * back to 0 together with category selection 0.
     */
    public int speciesId = 0;
    public UserInfo user;


    /**
     * A static wrapper, so classes that hold the fragment can start a load even though loadPets is
     * private.
     */
    public static void reload(final PetBuyIndexFragment petBuyIndexFragment) {
        petBuyIndexFragment.loadPets();
    }

    /**
     * Builds a fresh form from the current fields and shared state on every call. For example,
     * lastUpdatedTime 0 and speciesId 3 give last_updated_time "0" and species_id "3". city_code
     * is read from PetTabFragment.cityCode at call time. The form uses this.context, so initViews
     * must have run first.
     */
    private void loadPets() {
        HashMap hashMap = new HashMap();
        hashMap.put("last_updated_time", "" + this.lastUpdatedTime);
        hashMap.put("city_code", PetTabFragment.cityCode);
        hashMap.put("type", "0");
        hashMap.put("species_id", "" + this.speciesId);
        // Location fields are sent only when both the latitude and the longitude are non-empty.
        if (!(StringUtil.isEmpty(AppState.latitude) || StringUtil.isEmpty(AppState.longitude))) {
            hashMap.put("loc_longitude", AppState.longitude);
            hashMap.put("loc_latitude", AppState.latitude);
        }
        new ApiClient(this.context).postUrl(hashMap, "https://www.shop.example/API/index.php?r=petBuy/index", new PetBuyCallback(this));
    }

    /**
     * Clears and notifies before the request so old rows are not mixed with the new response.
     * Selection index 0 keeps the grid highlight consistent with speciesId 0. Both adapters must
     * already exist, which requires initViews to have run.
     */
    public void resetAndReload() {
        this.pets.clear();
        this.adapter.notifyDataSetChanged();
        this.lastUpdatedTime = 0;
        this.speciesId = 0;
        this.cateAdapter.setSelected(0);
        this.cateAdapter.notifyDataSetChanged();
        this.loadPets();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more_cat:
            case R.id.btn_more_city:
                startActivity(new Intent(this.context, PetBuyMoreActivity.class).putExtra("species_id", speciesId));
                return;
            case R.id.tv_breeder:
                // Only the value 0 opens the application intro; any other value opens
                // BreederMainActivity, while initViews relabels the button only for 1.
                if (this.user.getIs_breeder() == 0) {
                    startActivity(new Intent(this.context, BreederApplyIntroActivity.class));
                    return;
                } else {
                    startActivity(new Intent(this.context, BreederMainActivity.class));
                    return;
                }
            case R.id.tv_description:
                Navigator.openPetBuyLevelDes(this.context);
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_petbuy_index, viewGroup, false);
        this.initViews(inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews(View rootView) {
        // The user is read once here, and onClick later tests that same object.
        this.context = getActivity();
        this.user = YMApplication.getInstance().getUserInfo();
        this.refreshLayout = (PullToRefreshScrollView) rootView.findViewById(R.id.scroll_wrap);
        this.listView = (ExpandableHeightListView) rootView.findViewById(R.id.lv_pet);
        this.listView.setExpanded(true);
        this.breederButton = (TextView) rootView.findViewById(R.id.tv_breeder);
        if (this.user.getIs_breeder() == 1) {
            this.breederButton.setText("猫舍管理");
        }
        this.descriptionButton = (TextView) rootView.findViewById(R.id.tv_description);
        this.descriptionButton.setOnClickListener(this);
        this.breederButton.setOnClickListener(this);
        // Pulling is switched off for this view, yet a PetBuyRefreshListener is attached and
        // PetBuyErrorTask still ends the refreshing state after failures.
        this.refreshLayout.setMode(PullToRefreshBase.Mode.DISABLED);
        this.refreshLayout.setOnRefreshListener(new PetBuyRefreshListener(this));
        this.adapter = new AdoptionPetAdapter(this.context, this.pets);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new PetItemClickListener(this));
        this.cateGrid = (GridView) rootView.findViewById(R.id.cate_gridview);
        // The catalog list replaces the initial empty list before the adapter is built, so the
        // field and the adapter share one list.
        this.cates = AppCatalogs.getPetCategories(this.context);
        this.cateAdapter = new PetCateAdapter(getActivity(), this.cates);
        this.cateGrid.setAdapter(this.cateAdapter);
        this.cateGrid.setOnItemClickListener(new PetCategoryClickListener(this));
        this.emptyCityLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty_city);
        this.emptyMoreLayout = (LinearLayout) rootView.findViewById(R.id.ll_empty_more);
        // Both empty-state buttons route to onClick, which sends them to the same
        // PetBuyMoreActivity with the current speciesId.
        rootView.findViewById(R.id.btn_more_city).setOnClickListener(this);
        rootView.findViewById(R.id.btn_more_cat).setOnClickListener(this);
    }
}
