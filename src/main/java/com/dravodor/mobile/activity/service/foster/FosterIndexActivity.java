/*
 * Lists foster families for the city passed in the intent extras, inside a scroll view that
 * refreshes on pull-down and loads more on pull-up through IndexPullListener. loadFosterList posts
 * the paging cursor and city code, and FosterListCallback receives the page that fills the shared
 * fosterList behind the adapter. requestIsShop asks whether the user runs a foster shop; its
 * callback can fill myShopInfo, which the "my shop" button hands to FosterMyActivity through
 * AppState.fosterInfo.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.base.BaseActivity;
import app.foster.task.IndexPullListener;
import app.foster.task.FosterItemClickListener;
import app.foster.task.FosterListCallback;
import app.foster.task.FosterIndexCallback;
import app.adapter.FosterInfoAdapter;
import app.api.ApiClient;
import app.config.AppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 领喵家庭寄养
 */
public class FosterIndexActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    public TextView myShopButton;
    public ImageView fosterImage;
    public PullToRefreshScrollView scrollView;
    public ExpandableHeightListView fosterListView;
    /**
     * This same list object is given to the adapter, so it is changed in place and never replaced,
     * and the adapter is then notified.
     */
    public List<FosterInfo> fosterList = new ArrayList<>();
    public FosterInfoAdapter adapter;
    /**
     * Copied into AppState.fosterInfo when "my shop" is tapped. It is still null if the isShop
     * reply has not set it.
     */
    public FosterInfo myShopInfo;
    /**
     * Paging cursor sent as last_id. loadFosterList only resets it to 0 on refresh.
     */
    public int lastId = 0;
    public String cityCode, cityName;
    public PageEmptyView emptyView;

    // 供回调类调用
    public static void callLoadFosterList(FosterIndexActivity activity, boolean isRefresh) {
        activity.loadFosterList(isRefresh);
    }

    // 供回调类调用
    public static void callRequestIsShop(FosterIndexActivity activity) {
        activity.requestIsShop();
    }

    private void requestIsShop() {
        HashMap<String, String> params = new HashMap<>();
        new ApiClient(this).postUrl(params, "http://www.petcare.example/API/index.php?r=foster/isShop", new FosterIndexCallback(this));
    }

    private void initViews() {
        context = this;
        cityCode = getIntent().getStringExtra("city_code");
        cityName = getIntent().getStringExtra("city_name");
        myShopButton = findViewById(R.id.btn_my_shop);
        fosterImage = findViewById(R.id.iv_foster);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        fosterListView = findViewById(R.id.lv_foster);
        emptyView = findViewById(R.id.pg_view);
        // Lets the list grow to its full height so it scrolls with the surrounding scroll view.
        fosterListView.setExpanded(true);
        // BOTH enables pull-down refresh and pull-up load-more, and both are routed through
        // IndexPullListener.
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new FosterInfoAdapter(context, fosterList);
        fosterListView.setAdapter(adapter);
        scrollView.setOnRefreshListener(new IndexPullListener(this));
        fosterListView.setOnItemClickListener(new FosterItemClickListener(this));

        // Rounds the banner image's corners with a radius of 15.
        RequestOptions options = new RequestOptions().bitmapTransform(new RoundedCorners(15));
        Glide.with(this)
                .load(R.drawable.img_foster_top)
                .apply(options)
                .into(fosterImage);

        fosterImage.setOnClickListener(this);
        myShopButton.setOnClickListener(this);
    }

    /**
     * A refresh empties the list, tells the adapter, and restarts at last_id 0 before requesting.
     * Load-more keeps the rows and sends the current lastId.
     */
    private void loadFosterList(boolean isRefresh) {
        if (isRefresh) {
            fosterList.clear();
            adapter.notifyDataSetChanged();
            lastId = 0;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", lastId + "");
        params.put("city_code", cityCode);
        new ApiClient(FosterIndexActivity.this).postUrl(params, "http://www.petcare.example/API/index.php?r=foster/index", new FosterListCallback(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_foster:
                intent = new Intent(context, FosterApIntroActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_my_shop:
                // The screen reads the foster to show from AppState.fosterInfo, so this must be
                // set before the activity starts.
                AppState.fosterInfo = myShopInfo;
                intent = new Intent(context, FosterMyActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_foster_index);

        initViews();
        // Starts the first page and the shop check without waiting for each other; their callbacks
        // may arrive in either order.
        loadFosterList(true);
        requestIsShop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
