/*
 * Mall home screen: a category grid from AppCatalogs, recommended products, a home category list,
 * a banner carousel and a cart badge. onCreate binds the views and adapters, posts to the index
 * endpoint and tints the status bar. The reply goes to MallIndexCallback, which is given this
 * activity and can pass banners back through triggerShowBanners. Pull-to-refresh goes through
 * MallIndexRefreshListener, and reloadIndex is the static way to request again. The cart badge is
 * rebuilt from the stored cart on every onResume.
 */
package com.dravodor.mobile.activity.mall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.MallBanner;
import com.dravodor.mobile.bean.MallCategory;
import com.dravodor.mobile.bean.MallHomeCate;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.youth.banner.Banner;

import app.adapter.MallCategoryAdapter;
import app.adapter.MallCateAdapter;
import app.adapter.ProductInfoAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.mall.callback.MallBannerClickListener;
import app.mall.callback.MallCategoryClickListener;
import app.mall.callback.MallIndexCallback;
import app.mall.callback.MallIndexRefreshListener;
import app.mall.callback.MallProductClickListener;
import app.ui.dialog.KefuDialog;
import app.util.AppCatalogs;
import app.util.CartUtils;
import app.util.Navigator;
import app.util.UiUtil;
import app.manager.ActivityUtils;
import app.common.BannerImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MallIndexActivity extends BaseActivity implements View.OnClickListener {
    public PullToRefreshScrollView scrollView;
    public Context context;
    public Banner banner;
    public TextView cartCountText;
    public RelativeLayout cartLayout;
    public RelativeLayout searchLayout;
    public RelativeLayout kefuLayout;
    public ExpandGridView cateGrid;
    public ExpandGridView recommendGrid;
    public MallCategoryAdapter cateAdapter;
    public ProductInfoAdapter recommendAdapter;
    public ExpandableHeightListView cateListView;
    public MallCateAdapter cateListAdapter;
    public LinearLayout recommendLayout;
    public List<MallBanner> banners = new ArrayList<MallBanner>();
    public List<ProductInfo> recommendProducts = new ArrayList<ProductInfo>();
    public List<MallCategory> categories = new ArrayList<MallCategory>();
    public List<MallHomeCate> homeCates = new ArrayList<MallHomeCate>();

    public UserInfo userInfo;

    public static void reloadIndex(MallIndexActivity activity) {
        activity.requestIndex();
    }

    private void initViews() {
        context = this;
        ActivityUtils.init(context);
        userInfo = YMApplication.getInstance().getUserInfo();
        banner = (Banner) findViewById(R.id.wg_banner);
        recommendLayout = (LinearLayout) findViewById(R.id.rl_recommend);
        cartCountText = (TextView) findViewById(R.id.tv_cart_num);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        cartLayout = (RelativeLayout) findViewById(R.id.rl_cart);
        kefuLayout = (RelativeLayout) findViewById(R.id.rl_kefu);
        cateGrid = (ExpandGridView) findViewById(R.id.cate_gridview);
        // The category list is replaced before the adapter is built, so the adapter gets the
        // catalog list.
        categories = AppCatalogs.getMallFilterCategories();
        cateAdapter = new MallCategoryAdapter(context, categories);
        cateGrid.setAdapter(cateAdapter);
        cateGrid.setOnItemClickListener(new MallCategoryClickListener(this));
        recommendGrid = (ExpandGridView) findViewById(R.id.rec_gridview);
        // recommendProducts starts empty and is the list this adapter is built over.
        recommendAdapter = new ProductInfoAdapter(context, recommendProducts, 2);
        recommendGrid.setAdapter(recommendAdapter);
        recommendGrid.setOnItemClickListener(new MallProductClickListener(this));
        cateListView = (ExpandableHeightListView) findViewById(R.id.lv_cate);
        cateListView.setExpanded(true);
        cateListAdapter = new MallCateAdapter(context, homeCates);
        cateListView.setAdapter(cateListAdapter);
        searchLayout.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        kefuLayout.setOnClickListener(this);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setOnRefreshListener(new MallIndexRefreshListener(this));
    }

    /**
     * Hides the badge when the stored cart is null or empty; otherwise shows CartUtils.totalCount
     * of the cart.
     */
    private void updateCartCount() {
        List<ProductInfo> listData = ActivityUtils.getInstance().getCartList();
        if (listData == null || listData.size() == 0) {
            cartCountText.setVisibility(View.GONE);
        } else {
            cartCountText.setVisibility(View.VISIBLE);
            cartCountText.setText("" + CartUtils.totalCount(listData));
        }

    }

    private void requestIndex() {
        HashMap<String, String> params = new HashMap<String, String>();
        new ApiClient(context).postUrl(params, "http://www.mallapp.example/API/index.php?r=mall/index", new MallIndexCallback(this));
    }

    public static void triggerShowBanners(MallIndexActivity activity, List<MallBanner> banners) {
        activity.showBanners(banners);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                startActivity(new Intent(context, MallSearchActivity.class));
                break;

            case R.id.rl_cart:
                // Without a login the user is sent to login or registration and the cart does not
                // open.
                if (!YMApplication.getInstance().isLoggedIn()) {
                    Navigator.openLoginOrRegInfo(context);
                    break;
                }
                startActivity(new Intent(context, CartListActivity.class));
                break;

            case R.id.rl_kefu:
                new KefuDialog(context).show();
                break;
            case R.id.mb_view:
                startActivity(new Intent(context, MallBargainListActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_index);
        initViews();
        requestIndex();
        // The status bar is set after the views are bound and the request has been posted.
        UiUtil.setStatusBar(this, "#F97644", true);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCartCount();
    }

    /**
     * Copies the banners into the field with clear then addAll, and builds the image URLs in the
     * same order. An empty list hides the carousel. The banner requests focus in both cases.
     */
    private void showBanners(List<MallBanner> _banners) {
        banners.clear();
        banners.addAll(_banners);
        if (banners.size() > 0) {
            List<String> images = new ArrayList<String>();
            for (int i = 0; i < banners.size(); i++) {
                images.add(banners.get(i).getImg_url());
            }
            banner.setImages(images);
            banner.setVisibility(View.VISIBLE);
            banner.setImageLoader(new BannerImageLoader());
            // Auto-play moves to the next slide every 2000 ms.
            banner.setDelayTime(2000);
            banner.isAutoPlay(true);
            banner.setIndicatorGravity(6);
            banner.start();

            // The click listener is attached after start, so it is only set when at least one
            // banner exists.
            banner.setOnBannerClickListener(new MallBannerClickListener(this));
        } else {
            banner.setVisibility(View.GONE);
        }
        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
    }
}
