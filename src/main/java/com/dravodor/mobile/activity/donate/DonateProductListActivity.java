/*
 * Shows the donation products of one sub-category in a pull-to-refresh scrolling list. onCreate
 * sets the layout, then initViews reads the category title and sub-category id from the launching
 * intent and binds the list view to the products list through the adapter, before fetchProducts
 * posts that id to the server. Handling of the response, item clicks and refreshes is handed to
 * callback objects that each receive this activity. reloadProducts lets code outside the class run
 * the fetch again.
 */
package com.dravodor.mobile.activity.donate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateProduct;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.donate.callback.ProductListCallback;
import app.donate.callback.ProductListItemClickListener;
import app.donate.callback.ProductListRefreshListener;
import app.adapter.DonateProductListAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DonateProductListActivity extends BaseActivity implements View.OnClickListener {
	public ExpandableHeightListView listView;
	public Context context;
	public DonateProductListAdapter adapter;
	public List<DonateProduct> products = new ArrayList<>();
	public String categoryTitle;	
	public int subCategoryId;
	public PullToRefreshScrollView scrollWrap;
	public TextView titleView;
	
	/**
	 * Static entry point so code outside this class can run the private fetch on a given activity
	 * instance.
	 */
	public static void reloadProducts(DonateProductListActivity activity) {
		activity.fetchProducts();
	}
	
	private void fetchProducts() {
		HashMap<String, String> params = new HashMap<>();
		// The id is sent as a string, so it becomes "0" when the intent carried no cate_sub_id
		// extra.
		params.put("cate_sub_id", "" + subCategoryId);
		
		ApiClient client = new ApiClient(this);
		// The result is handled by a ProductListCallback holding this activity, since this method
		// itself returns nothing.
		client.postUrl(params, "http://www.appserver.example/API/index.php?r=donate/productList", new ProductListCallback(this));
	}
	
	private void initViews() {
		context = this;
		categoryTitle = getIntent().getStringExtra("cate_title"); 
		subCategoryId = getIntent().getIntExtra("cate_sub_id", 0);
		listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
		listView.setExpanded(true);
		adapter = new DonateProductListAdapter(context, products);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ProductListItemClickListener(this));
		
		titleView = (TextView) findViewById(R.id.tv_page_title);
		titleView.setText(categoryTitle);
		
		scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// BOTH lets the user pull from the top and from the bottom of the scroll view.
		scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
		scrollWrap.setOnRefreshListener(new ProductListRefreshListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donate_product_list);
		// initViews must run before fetchProducts because it sets subCategoryId from the intent;
		// called the other way round, the request would carry 0.
		initViews();
		fetchProducts();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
