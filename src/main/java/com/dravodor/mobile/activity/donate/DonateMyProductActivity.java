/*
 * Shows a list of donated products from the donate/productMy request and links to the donation
 * form. onCreate inflates the layout, wires the views in initViews, then sends the request at
 * once. The response goes to a MyProductCallback that is given this activity. The list adapter and
 * the pull-to-refresh and item-tap listeners are all built around the same activity and its
 * products list.
 */
package com.dravodor.mobile.activity.donate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.donate.callback.MyProductCallback;
import app.donate.callback.MyProductClickListener;
import app.donate.callback.MyProductRefreshListener;
import app.adapter.DonateProductListAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fields are public, so the callback and listener objects that receive this activity can reach
 * the views, the adapter and the list.
 */
public class DonateMyProductActivity extends BaseActivity implements View.OnClickListener {
	public ExpandableHeightListView listView;
	public Context context;
	public DonateProductListAdapter adapter;
	public List<DonateProduct> products = new ArrayList<>();
	public PullToRefreshScrollView scrollWrap;
	public TextView titleView;
	
	/**
	 * A static entry point that lets code holding only an activity reference re-run the private
	 * fetch.
	 */
	public static void reloadProducts(DonateMyProductActivity activity) {
		activity.fetchProducts();
	}

	private void fetchProducts() {
		HashMap<String, String> params = new HashMap<>();
		ApiClient client = new ApiClient(this);
		// The request sends an empty parameter map, so nothing from the intent narrows the list.
		client.postUrl(params, "http://www.appserver.example/API/index.php?r=donate/productMy", new MyProductCallback(this));
	}
	
	private void initViews() {
		// context must be set before the adapter is built and before onClick can run, because both
		// use it.
		context = this;
		listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
		listView.setExpanded(true);
		// The adapter gets the same products list instance that the callback side can reach
		// through the public field.
		adapter = new DonateProductListAdapter(context, products);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyProductClickListener(this));
		titleView = (TextView) findViewById(R.id.tv_page_title);
		titleView.setText("我捐赠的商品");
		
		scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// BOTH turns on both the pull-from-top and pull-from-bottom gestures, and both go to the
		// one refresh listener below.
		scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
		scrollWrap.setOnRefreshListener(new MyProductRefreshListener(this));
		
		// btn_donate is the only view routed to onClick here; any other id falls to the empty
		// default case.
		findViewById(R.id.btn_donate).setOnClickListener(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donate_product_my);
		initViews();
		fetchProducts();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_donate:
			Intent intent = new Intent(context, DonateSubmitActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
