/*
 * Lists orders in a list view inside a pull-to-refresh scroll view. onCreate wires the views and
 * sends the first request with lastId at 0. The static loadList lets the pull and response
 * listener classes, each built with this activity, start another request. Each request sends
 * whatever lastId holds at that moment. The orders list shared with the adapter is what the screen
 * shows.
 */
package com.dravodor.mobile.activity.breeder.order;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.Order;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.BreederOrderAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.breeder.order.OrderListItemClickListener;
import app.breeder.order.OrderListPullListener;
import app.breeder.order.OrderListResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BreederOrderListActivity extends BaseActivity {
	public static final String TAG = "BreederOrderListActivity";
	public Context context;

	public ExpandableHeightListView orderListView;
	public PullToRefreshScrollView refreshLayout;
	public BreederOrderAdapter orderAdapter;
	public List<Order> orders = new ArrayList<Order>();
	/**
	 * Sent as last_id on every request and 0 for the first load; nothing in this class changes it.
	 */
	public int lastId = 0;

	public static void loadList(BreederOrderListActivity activity) {
		activity.fetchList();
	}

	private void initViews() {
		context = this;
		refreshLayout = (PullToRefreshScrollView) findViewById(R.id.scroll_view);
		orderListView = (ExpandableHeightListView) findViewById(R.id.lv_consult);

		orderListView.setExpanded(true);
		orderAdapter = new BreederOrderAdapter(context, orders);
		orderListView.setAdapter(orderAdapter);
		// Mode BOTH allows pulls from both the top and the bottom edge, and both are handled by
		// OrderListPullListener.
		refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
		refreshLayout.setOnRefreshListener(new OrderListPullListener(this));
		// Taps on rows go to OrderListItemClickListener, which is given this activity.
		orderListView.setOnItemClickListener(new OrderListItemClickListener(this));
	}

	private void fetchList() {
		HashMap<String, String> params = new HashMap<>();
		params.put("last_id", lastId + "");
		ApiClient client = new ApiClient(context);
        client.postUrl(params, "https://www.breederapp.example/API/index.php?r=breeder/orderList", new OrderListResponseHandler(BreederOrderListActivity.this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_breeder_order_list);
		initViews();
		fetchList();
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
