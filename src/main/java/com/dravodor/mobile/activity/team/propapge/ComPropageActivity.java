/*
 * Lists promotional products for a fixed category (8), loading them from the server with
 * pull-to-refresh at both ends and opening the cart on tap. onCreate wires the views through
 * initViews and then fires the first requestProductList. The refresh, item-click and
 * request-callback listeners each receive this activity. They can reach the shared state through
 * its public fields (products, adapter, lastId, refreshScrollView) and re-issue the request
 * through requestProductListFor. The cart area sends logged-out users to login and others to the
 * cart list.
 */
package com.dravodor.mobile.activity.team.propapge;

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
import com.dravodor.mobile.bean.ProductInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.ProductListAdapter;
import app.api.ApiClient;
import app.util.CartUtils;
import app.util.Navigator;
import app.manager.ActivityUtils;
import team.propage.listeners.PropageItemClickListener;
import team.propage.listeners.PropageRefreshListener;
import team.propage.listeners.PropageRequestCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 社区推广商品列表
 */
public class ComPropageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the "last_id" request parameter; it starts at 0, so the first request sends "0".
     */
    public int lastId;//上一次请求的产品ID
    public int cateId;//分类ID

    public RelativeLayout cartLayout;//购物车
    public Context context;
    public UserInfo userInfo;
    public TextView cartMsgView;
    public PageEmptyView emptyView;
    public TextView titleView;

    public ProductListAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initViews, so the list view renders
     * whatever this list holds.
     */
    public List<ProductInfo> products = new ArrayList<>();

    public PullToRefreshScrollView refreshScrollView;
    public ExpandableHeightListView listView;

    /**
     * Static entry point that lets the external listeners trigger the private request method.
     */
    public static void requestProductListFor(ComPropageActivity t) {
        t.requestProductList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_propagate_list);
        initViews();
        // Must run after initViews, because requestProductList builds its ApiClient from the
        // context field that initViews assigns.
        requestProductList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initViews() {
        context = this;
        ActivityUtils.init(context);
        userInfo = YMApplication.getInstance().getUserInfo();

        // The category is fixed here, before the first request reads it as "cate_id".
        cateId = 8;
        refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pull-down and pull-up gestures, and both are delivered to the same
        // PropageRefreshListener.
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new PropageRefreshListener(this));

        cartMsgView = (TextView) findViewById(R.id.tv_cart_msg);
        cartLayout = (RelativeLayout) findViewById(R.id.rl_cart);
        emptyView = (PageEmptyView) findViewById(R.id.pe_search);
        titleView = (TextView) findViewById(R.id.tv_title);

        listView = (ExpandableHeightListView) findViewById(R.id.pro_listview);
        listView.setExpanded(true);
        adapter = new ProductListAdapter(context, products);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new PropageItemClickListener(this));

        cartMsgView.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        // Sets the text the empty view shows when there are no products.
        emptyView.setData("素材正在加紧设计中...");
    }

    /**
     * 更新购物车角标
     */
    private void  updateCartBadge() {
        // The badge shows the summed quantity from CartUtils.totalCount and is hidden when the
        // cart list is null or empty.
        List datas = ActivityUtils.getInstance().getCartList();
        if(datas == null || datas.size() == 0) {
            cartMsgView.setVisibility(View.GONE);
        } else {
            cartMsgView.setVisibility(View.VISIBLE);
            cartMsgView.setText(CartUtils.totalCount(datas) + "");
        }
    }

    private void requestProductList() {
        HashMap<String, String> params = new HashMap<>();
        // Both ids are turned into strings by concatenating with "", because the parameter map
        // holds only strings.
        params.put("last_id", lastId + "");
        params.put("cate_id", cateId + "");
        ApiClient httpClient = new ApiClient(context);
        // The response is handled asynchronously by PropageRequestCallback, which receives this
        // activity.
        httpClient.postUrl(params, "http://www.app-host.example/API/index.php?r=mall/productList", new PropageRequestCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cart:
                // Only a logged-in user reaches the cart list; anyone else is routed to the login
                // or registration flow instead.
                if (!YMApplication.getInstance().isLoggedIn()) {//未登录
                    Navigator.openLoginOrRegInfo(context);
                } else {
                    startActivity(new Intent(context, CartListActivity.class));
                }
                break;
        }
    }
}
