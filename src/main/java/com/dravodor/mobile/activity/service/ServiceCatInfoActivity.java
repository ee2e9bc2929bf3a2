/*
 * Shows one service category: cover image, name, description, tags, the owning shop and a list of
 * detail nodes, with buy and shop buttons. The category id arrives in the "cid" intent extra, and
 * onCreate binds the views and then posts that id to the detail endpoint through CatInfoCallback.
 * bindData reads serviceCat, shopInfo and details, so whoever calls invokeBindData must fill them
 * first. A touch listener on the scroll view swaps a header bar and a back bar as the scroll
 * offset crosses 200dp.
 */
package com.dravodor.mobile.activity.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.shop.ShopDetailActivity;
import com.dravodor.mobile.bean.NodeDetail;
import com.dravodor.mobile.bean.ServiceCat;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.view.CatInfoTag;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PetInfoTitle;

import app.base.BaseActivity;
import app.service.booking.CatInfoCallback;
import app.service.booking.CatInfoScrollListener;
import app.adapter.NodeDetailAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.util.DensityUtil;
import app.util.UiUtil;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ServiceCatInfoActivity extends BaseActivity implements View.OnClickListener {

    public Context context;
    /**
     * Zero means no id was passed. In that case initViews shows a parameter error and finishes the
     * activity.
     */
    public int catId = 0;
    public PetInfoTitle petInfoTitle;
    /**
     * Records which bar the touch listener last showed, so visibilities change once per crossing
     * of the threshold instead of on every move event. It is true while the back bar is showing
     * and the header is hidden.
     */
    public boolean headerShown = true;
    public ShopInfo shopInfo;
    public ServiceCat serviceCat;
    public List<NodeDetail> details = new ArrayList<>();
    public ExpandableHeightListView detailListView;
    public NodeDetailAdapter detailAdapter;
    public TextView shopNameView;
    public RelativeLayout headerLayout;
    public ImageView coverImage;
    public RelativeLayout backLayout;
    public TextView buyButton;
    public TextView nameView;
    public TextView descriptionView;
    public CatInfoTag catInfoTag;
    public RelativeLayout shopLayout;
    public TextView pageTitleView;
    public PullToRefreshScrollView refreshScrollView;

    // Lets the response callback show the loaded detail.
    public static void invokeBindData(ServiceCatInfoActivity activity) {
        activity.bindData();
    }

    private void loadDetail() {
        String url = "http://www.shopapp.example/API/index.php?r=lucat/detail";
        HashMap<String, String> params = new HashMap<>();
        // The id is sent as text, so catId 12 gives cid "12".
        params.put("cid", "" + catId);
        new ApiClient(context).postUrl(params, url, new CatInfoCallback(this));
    }

    private void initViews() {
        context = this;
        ActivityUtils.init(this);
        // A missing extra yields 0, the same as an explicit 0.
        catId = getIntent().getIntExtra("cid", 0);
        if (catId == 0) {
            UiUtil.showToast(context, "参数错误");
            this.finish();
        }

        catInfoTag = (CatInfoTag) findViewById(R.id.cv_info_tag);
        backLayout = (RelativeLayout) findViewById(R.id.ll_back_sim);
        coverImage = (ImageView) findViewById(R.id.iv_cover);
        pageTitleView = (TextView) findViewById(R.id.tv_page_title);
        shopNameView = (TextView) findViewById(R.id.tv_shop_name);
        petInfoTitle = (PetInfoTitle) findViewById(R.id.pt_detail);
        nameView = (TextView) findViewById(R.id.tv_name);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        shopLayout = (RelativeLayout) findViewById(R.id.rl_shop);
        UiUtil.setViewHeightRatio(context, coverImage, 1, 0.75);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // Touch events on the inner scrollable view drive the header and back bar swap.
        refreshScrollView.getRefreshableView().setOnTouchListener(new HeaderTouchListener());
        detailListView = (ExpandableHeightListView) findViewById(R.id.lv_pet_detail);
        detailListView.setExpanded(true);
        buyButton = (TextView) findViewById(R.id.btn_buy);
        buyButton.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        refreshScrollView.setOnRefreshListener(new CatInfoScrollListener(this));
    }


    /**
     * Needs serviceCat and shopInfo to be non-null. The adapter is created here rather than in
     * initViews, so the detail list has no adapter until the first bind, and each call replaces it
     * with a new one over the same details list.
     */
    private void bindData() {
        catInfoTag.setData(serviceCat);
        // The cover path from the server is relative, so it is appended to the static host before
        // loading.
        Glide.with(this.context).load("http://static.shopapp.example/"+serviceCat.getCover_image()).into(coverImage);
        backLayout.setFocusable(true);
        backLayout.setFocusableInTouchMode(true);
        backLayout.requestFocus();
        detailAdapter = new NodeDetailAdapter(this.context, details, this);
        detailListView.setAdapter(detailAdapter);
        nameView.setText(serviceCat.getName());
        shopNameView.setText(shopInfo.getName());
        descriptionView.setText(serviceCat.getDescription());
        petInfoTitle.setData(this.getResources().getString(R.string.pet_rich_detail));
    }

    /**
     * Reads the scroll offset on each move event and compares it with 200dp converted by
     * DensityUtil. If that conversion gives 600 px, then scrollY 450 shows the back bar and hides
     * the header, and scrollY 700 does the reverse.
     */
    private class HeaderTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    int newY = v.getScrollY();
                    if (newY < DensityUtil.dpToPx(context, 200.0F)) {
                        if (!headerShown) {
                            headerLayout.setVisibility(View.GONE);
                            backLayout.setVisibility(View.VISIBLE);
                            headerShown = true;
                        }
                    } else {
                        if (headerShown) {
                            headerLayout.setVisibility(View.VISIBLE);
                            backLayout.setVisibility(View.GONE);
                            headerShown = false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Returning false leaves the event to the scroll view, so the scroll view still
            // handles the touch itself.
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_buy:
                // The buy button passes only type 1; no category or shop id goes with it.
                this.startActivity(new Intent(context, ServiceDetailActivity.class).putExtra("type", 1));
                break;
            case R.id.rl_shop:
                // Opens the shop page for the loaded shop, using its sid.
                this.startActivity(new Intent(context, ShopDetailActivity.class).putExtra("sid", shopInfo.getSid()));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_cat);
        initViews();
        loadDetail();
    }
}
