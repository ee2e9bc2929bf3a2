/*
 * Shows the host's foster orders in a list inside a pull-to-refresh scroll view and loads them
 * page by page with the lastId cursor. The orders list is shared by reference with orderAdapter,
 * and MyOrderCallback and MyOrderRefreshListener receive this activity to handle responses and
 * gestures. A successful result from any started activity resets the cursor and reloads the orders
 * from the start.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.FosterOrder;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.foster.task.MyOrderRefreshListener;
import app.foster.task.MyOrderCallback;
import app.adapter.FosterOrderAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FosterMyOrderActivity extends BaseActivity {
    public Context context;

    public PullToRefreshScrollView refreshLayout;
    public ExpandableHeightListView orderListView;

    public FosterOrderAdapter orderAdapter;
    public List<FosterOrder> orders = new ArrayList<>();

    /**
     * Paging cursor sent as last_id; 0 requests from the start, which is the value
     * onActivityResult resets it to.
     */
    public int lastId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_foster_my_order);

        initViews();

        loadOrders();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Any OK result, whatever its request code, clears the list and the cursor before
        // reloading, so stale orders are not shown alongside the new first page.
        lastId = 0;
        orders.clear();
        orderAdapter.notifyDataSetChanged();
        loadOrders();
    }

    private void initViews() {
        context = this;

        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
        // BOTH enables pull-down and pull-up, and both gestures go to MyOrderRefreshListener.
        refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new MyOrderRefreshListener(this));

        orderListView = (ExpandableHeightListView) findViewById(R.id.lv_order);
        orderListView.setExpanded(true);
        orderAdapter = new FosterOrderAdapter(context, orders);
        orderListView.setAdapter(orderAdapter);
    }

    private void loadOrders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("last_id", lastId+"");
        ApiClient client = new ApiClient(context);
        client.postUrl(params, "http://api.foster-app.example/API/index.php?r=orderFoster/index",
                new MyOrderCallback(this));
    }

    /**
     * Lets outside code request orders using the current lastId.
     */
    public static void reloadOrders(FosterMyOrderActivity activity) {
        activity.loadOrders();
    }
}
