/*
 * Lists the user's adoption orders. initViews wires a PetDutyAdapter to the orders list, and
 * onResume reloads the orders every time the screen becomes visible, so coming back to it always
 * refetches. The request callback, refresh listener and item-click listener are separate classes
 * holding this activity; invokeLoadOrders lets them call the private loader.
 */
package com.dravodor.mobile.activity.adopt;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.OrderPet;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.adopt.square.AdoptOrderListRefreshListener;
import app.adopt.square.AdoptOrderListItemClickListener;
import app.adopt.square.AdoptOrderListRequestCallback;
import app.base.BaseActivity;
import app.adapter.PetDutyAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Screen: Adopt Order List
 */

public class AdoptOrderListActivity extends BaseActivity {

    public Context context;
    public ExpandableHeightListView orderList;
    public PetDutyAdapter orderAdapter;
    public List<OrderPet> orders = new ArrayList<>();
    public PageEmptyView emptyView;
    public PullToRefreshScrollView scrollView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_duty_my layout, so pg_view, lv_order and scroll_wrap must exist there.
        setContentView(R.layout.activity_duty_my);
        initViews();
    }

    private void initViews() {
        context = this;
        emptyView = (PageEmptyView) findViewById(R.id.pg_view);
        orderList = (ExpandableHeightListView) findViewById(R.id.lv_order);
        orderAdapter = new PetDutyAdapter(this, orders);
        orderList.setExpanded(true);
        orderList.setAdapter(orderAdapter);
        scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        scrollView.setOnRefreshListener(new AdoptOrderListRefreshListener(this));
        orderList.setOnItemClickListener(new AdoptOrderListItemClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onCreate does not load, so the first fetch also happens here.
        loadOrders();
    }

    public static void invokeLoadOrders(AdoptOrderListActivity activity) {
        activity.loadOrders();
    }

    private void loadOrders() {
        showLoading(getString(R.string.loading));
        HashMap<String, String> params = new HashMap<>();
        // The request carries no parameters.
        new ApiClient(this).postUrl(params, "http://www.service.example/API/index.php?r=order/adoption", new AdoptOrderListRequestCallback(this));
    }

}
