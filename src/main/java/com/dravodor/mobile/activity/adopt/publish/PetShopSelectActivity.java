/*
 * Lists the pet shops for the city code passed in the launching intent and lets the user pick one.
 * onCreate first wires the views, handing the shops list to the adapter, and then posts one shop
 * request keyed by that city code. ShopListCallback receives this activity to handle the reply.
 * Pull-to-refresh reaches the private request again through reloadShops, and item taps go to
 * ShopItemClickListener.
 */
package com.dravodor.mobile.activity.adopt.publish;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.pet.publish.ShopRefreshListener;
import app.pet.publish.ShopItemClickListener;
import app.pet.publish.ShopListCallback;
import app.base.BaseActivity;
import app.adapter.ShopListAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物领养商家选择页面
 */
public class PetShopSelectActivity extends BaseActivity {

    public String cityCode;

    public Context context;
    public ShopListAdapter shopAdapter;
    public List<ShopInfo> shops = new ArrayList<>();

    public ExpandableHeightListView shopListView;

    public TextView titleView;
    public PullToRefreshScrollView refreshScroll;

    /**
     * Static entry point, so listener and callback classes given this activity can rerun the
     * private loadShops.
     */
    public static void reloadShops(PetShopSelectActivity activity) {
        activity.loadShops();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pet_publish_shop);

        initViews();
        loadShops();
    }


    private void initViews() {
        context = this;
        // Read once here; every later request, including refreshes, reuses this value.
        cityCode = getIntent().getStringExtra("city_code");

        titleView = (TextView) findViewById(R.id.tv_page_title);

        refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        shopListView = (ExpandableHeightListView) findViewById(R.id.listview);
        shopListView.setExpanded(true);

        shopAdapter = new ShopListAdapter(this, shops);
        shopListView.setAdapter(shopAdapter);

        refreshScroll.setOnRefreshListener(new ShopRefreshListener(this));
        shopListView.setOnItemClickListener(new ShopItemClickListener(this));
    }


    private void loadShops() {
        HashMap<String, String> params = new HashMap<>();
        // If the intent carried no city_code extra, cityCode is null and is put into the map as
        // is.
        params.put("city_code", cityCode);

        new ApiClient(this).postUrl(params,
                "https://www.adoptcenter.example/API/index.php?r=shop/index", new ShopListCallback(this));
    }

}
