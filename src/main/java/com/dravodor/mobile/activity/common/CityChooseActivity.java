/*
 * Lets the user pick a city, either directly from the lists on this screen or through a follow-up
 * screen, and returns the city's code and name to the caller. onCreate builds adapters over three
 * public lists (province, hot and location) and then sends the city request. The request callback,
 * pull-to-refresh and item clicks are handled by listener classes that are given this activity,
 * and they reach its private methods through the static call* entry points. Both paths end in
 * finishWithCity, which puts "city_code" and "city_name" into the result with RESULT_OK.
 */
package com.dravodor.mobile.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DistrictItem;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.activity.callback.CityChooseCallback;
import app.activity.callback.CityChooseScrollListener;
import app.activity.callback.CityDistrictClickListener;
import app.activity.callback.CityHotItemClickListener;
import app.activity.callback.CityItemClickListener;
import app.adapter.CityChooseAdapter;
import app.adapter.DistrictAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityChooseActivity extends BaseActivity {

    public Context context;
    public PullToRefreshScrollView scrollWrap;
    public ExpandableHeightListView provinceListView;
    public ExpandGridView hotGrid;
    public ExpandGridView locationGrid;
    public CityChooseAdapter hotAdapter;
    public CityChooseAdapter locationAdapter;
    public DistrictAdapter provinceAdapter;
    /**
     * Each adapter is built over one of these exact list objects, so updates must change the lists
     * in place and then notify the adapter; assigning a new list to a field would leave its
     * adapter showing the old one.
     */
    public List<DistrictItem> provinceList = new ArrayList<>();
    public List<DistrictItem> hotList = new ArrayList<>();
    public List<DistrictItem> locationList = new ArrayList<>();
    /**
     * Read from the "is_show_shop" extra, with false when absent, and passed only to the hot
     * grid's adapter.
     */
    public boolean isShowShop = false;
    /**
     * Request code that onActivityResult accepts; a result from a sub-screen started with any
     * other code is ignored.
     */
    public static final int REQUEST_CITY = 1001;

    // Entry points for the listener classes
    public static void callRequestCities(CityChooseActivity activity) {
        activity.requestCities();
    }

    public static void callFinishWithCity(CityChooseActivity activity, String cityCode, String cityName) {
        activity.finishWithCity(cityCode, cityName);
    }

    /**
     * Posts an empty parameter map; callRequestCities exposes this same request so outside
     * listeners can reload the lists.
     */
    private void requestCities() {
        String url = "http://www.app-server.example/API/index.php?r=location/city";
        HashMap<String, String> params = new HashMap<>();
        ApiClient apiClient = new ApiClient(context);
        apiClient.postUrl(params, url, new CityChooseCallback(this));
    }

    private void initViews() {
        context = this;
        ActivityUtils.init(this);
        isShowShop = getIntent().getBooleanExtra("is_show_shop", false);
        scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        provinceListView = (ExpandableHeightListView) findViewById(R.id.lv_province);
        hotGrid = (ExpandGridView) findViewById(R.id.lv_hot);
        locationGrid = (ExpandGridView) findViewById(R.id.lv_loc);
        provinceListView.setExpanded(true);
        scrollWrap.setOnRefreshListener(new CityChooseScrollListener(this));
        provinceListView.setOnItemClickListener(new CityDistrictClickListener(this));
        hotGrid.setOnItemClickListener(new CityItemClickListener(this));
        locationGrid.setOnItemClickListener(new CityHotItemClickListener(this));
        locationAdapter = new CityChooseAdapter(context, locationList);
        locationGrid.setAdapter(locationAdapter);
        hotAdapter = new CityChooseAdapter(context, hotList);
        // Only the hot grid's adapter receives the shop-tag flag; the location adapter keeps its
        // default setting.
        hotAdapter.setShowShopTag(isShowShop);
        hotGrid.setAdapter(hotAdapter);
        provinceAdapter = new DistrictAdapter(context, provinceList);
        provinceListView.setAdapter(provinceAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for REQUEST_CITY is forwarded, so a cancelled sub-screen leaves
        // this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CITY) {
            // String.replace removes every occurrence of 市 from the district name, not just one at
            // the end.
            String districtName = data.getStringExtra("district_name").replace("市", "");
            String cityCode = data.getStringExtra("city_code");
            finishWithCity(cityCode, districtName);
        }
    }

    /**
     * The result extras are keyed "city_code" and "city_name", so callers must read those keys
     * whichever path led here.
     */
    private void finishWithCity(String cityCode, String districtName) {
        Intent intent = new Intent();
        intent.putExtra("city_code", cityCode);
        intent.putExtra("city_name", districtName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        // Views and adapters exist before the request is sent, so its callback has lists and
        // adapters to fill.
        initViews();
        requestCities();
    }
}
