/*
 * Lists the shops for one city. The city code comes from the launching intent, is posted to the
 * shop index endpoint, and ShopListCallback handles the reply; shops is the list the ShopAdapter
 * displays. Pull-to-refresh goes through ShopIndexRefreshListener, which can reload through
 * invokeLoadShops. Item taps go to ShopIndexItemClickListener. Two buttons open the
 * join-application screen and the volunteer-recruitment screen.
 */
package com.dravodor.mobile.activity.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.ShopInfo;
import com.dravodor.mobile.view.PageEmptyView;

import app.adapter.ShopAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.shop.callback.ShopIndexItemClickListener;
import app.shop.callback.ShopIndexRefreshListener;
import app.shop.callback.ShopListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 宠物店列表
 */
public class ShopIndexActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Comes from the intent's "city_code" extra; getStringExtra returns null when that extra is
	 * absent.
	 */
	public String cityCode;
	public ShopAdapter shopAdapter;
	/**
	 * The list instance given to ShopAdapter in initViews; the callbacks must change this same
	 * list for the adapter to show the changes.
	 */
	public List<ShopInfo> shops = new ArrayList<>();
	public Context context;
	public PullToRefreshListView listView;
	public PageEmptyView emptyView;
	public TextView tvPageTitle;

	// 供回调类调用
	public static void invokeLoadShops(ShopIndexActivity activity) {
		activity.loadShops();
	}

	private void loadShops() {
		HashMap<String, String> params = new HashMap<>();
		params.put("city_code", cityCode);
		ApiClient apiClient = new ApiClient(this);
		apiClient.postUrl(params, "http://www.companion-app.example/API/index.php?r=shop/index", new ShopListCallback(this));
	}

	private void initViews() {
		context = this;
		cityCode = getIntent().getStringExtra("city_code");
		emptyView = (PageEmptyView)findViewById(R.id.pg_view);
		tvPageTitle = (TextView)findViewById(R.id.tv_page_title);
        listView = (PullToRefreshListView)findViewById(R.id.listView);
        shopAdapter = new ShopAdapter(this, shops);
        listView.setAdapter(shopAdapter);
		listView.setOnRefreshListener(new ShopIndexRefreshListener(this));
        // The click listener goes on the inner ListView from getRefreshableView, not on the
        // pull-to-refresh wrapper.
        listView.getRefreshableView().setOnItemClickListener(new ShopIndexItemClickListener(this));

		findViewById(R.id.tv_join).setOnClickListener(this);
		findViewById(R.id.tv_volunteer).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.tv_join :
				startActivity(new Intent(context, ShopJoinActivity.class));
				break;
			case R.id.tv_volunteer :
				startActivity(new Intent(context, ShopVolunteerActivity.class));
				break;

			default :
				break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_index);

		// Views and the adapter must exist before loadShops, because its callback fills shops for
		// that adapter.
		initViews();
		loadShops();
	}

}
