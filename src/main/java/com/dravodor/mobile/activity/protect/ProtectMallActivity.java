/*
 * Shows a pull-to-refresh list of products from one fixed category, plus a cart badge that opens
 * the cart. onCreate lays out the views, attaches ProductListAdapter to the products list and
 * sends the first product-list request. Both MallCallback and MallRefreshListener are given this
 * activity and can reload through invokeLoadProducts. onResume recounts the cart from
 * ActivityUtils each time the page returns to view, so the badge follows changes made on other
 * screens.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.activity.mall.CartListActivity;
import com.dravodor.mobile.activity.mall.MallSearchActivity;
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.mall.products.MallCallback;
import app.mall.products.MallItemClickListener;
import app.mall.products.MallRefreshListener;
import app.adapter.ProductListAdapter;
import app.api.ApiClient;
import app.manager.ActivityUtils;
import app.util.CartUtils;
import app.util.Navigator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Class
 *
 * 商城列表页
 *
 * */
public class ProtectMallActivity extends BaseActivity implements View.OnClickListener{

    public Context context;
    public RelativeLayout cartLayout;
    public TextView cartMsgView;
    public List<ProductInfo> products = new ArrayList<>();
    public ExpandableHeightListView productListView;
    public PullToRefreshScrollView refreshScrollView;
    public TextView titleView;
    public UserInfo userInfo;
    public ProductListAdapter productAdapter;
    /**
     * Sent as last_id with every product request. Nothing in this class changes it, so it stays 0
     * unless another holder of the activity sets it.
     */
    public int lastId;
    /**
     * Sent as cate_id. It is fixed in initViews before the first request goes out.
     */
    public int cateId;

    // Lets the refresh and response callbacks reload the product list.
    public static void invokeLoadProducts(ProtectMallActivity activity) {
        activity.loadProducts();
    }

    private void initViews() {
        context = this;
        // Must run before updateCartBadge, which reads the cart through
        // ActivityUtils.getInstance(). onCreate always precedes onResume, so this order holds.
        ActivityUtils.init(this);
        userInfo = YMApplication.getInstance().getUserInfo();

        cateId = 8;
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH lets the user pull from the top and from the bottom. Each pull reaches
        // MallRefreshListener, which holds this activity.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new MallRefreshListener(this));

        cartMsgView = (TextView) findViewById(R.id.tv_cart_msg);
        cartLayout = (RelativeLayout) findViewById(R.id.rl_cart);
        titleView = (TextView) findViewById(R.id.tv_title);

        productListView = (ExpandableHeightListView) findViewById(R.id.pro_listview);
        productListView.setExpanded(true);

        productAdapter = new ProductListAdapter(context, products);
        productListView.setAdapter(productAdapter);
        productListView.setOnItemClickListener(new MallItemClickListener(this));
        cartMsgView.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
    }

    private void updateCartBadge() {
        List prods = ActivityUtils.getInstance().getCartList();
        // A null or empty cart hides the badge completely instead of showing 0.
        if (prods == null || prods.size() == 0) {
            this.cartMsgView.setVisibility(View.GONE);
        } else {
            this.cartMsgView.setVisibility(View.VISIBLE);
            // The badge shows the total from CartUtils.totalCount, not the number of list entries.
            // The empty-string prefix turns that number into text.
            this.cartMsgView.setText("" + CartUtils.totalCount(prods));
        }
    }

    private void loadProducts() {
        String url = "http://www.shopapp.example/API/index.php?r=mall/productList";
        HashMap<String, String> params = new HashMap<>();
        // Both values are sent as strings. For example, lastId 0 and cateId 8 give last_id "0" and
        // cate_id "8".
        params.put("last_id", lastId + "");
        params.put("cate_id", cateId + "");
        new ApiClient(context).postUrl(params, url, new MallCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_search:
                this.startActivity(new Intent(context, MallSearchActivity.class));
                this.finish();
                break;
            case R.id.rl_cart:
                // When no user is signed in, this opens the login or registration flow and never
                // opens the cart.
                if(!YMApplication.getInstance().isLoggedIn()){
                    Navigator.openLoginOrRegInfo(context);
                }else{
                    this.startActivity(new Intent(context, CartListActivity.class));
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protect_product_list);
        initViews();
        loadProducts();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, so cart changes made elsewhere show up without
        // reloading the product list.
        updateCartBadge();
    }
}
