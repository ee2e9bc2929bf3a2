/*
 * Shows the mating listings for the city code passed in the starting intent, loaded in pages keyed
 * by the last id already loaded. loadList posts last_id and city_code, and
 * MatingIndexRequestCallback handles the reply. The pull-to-refresh and item-click listeners reach
 * back through doLoadList and the public fields. A refresh clears infoList, which is the adapter's
 * own list, and resets lastId before the request.
 */
package com.dravodor.mobile.activity.service.mating;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.MatingInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.adapter.MatingInfoAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.mating.MatingIndexItemClickListener;
import app.mating.MatingIndexRefreshListener;
import app.mating.MatingIndexRequestCallback;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatingIndexActivity extends BaseActivity implements View.OnClickListener {

	public static final int REQUEST_CREATE = 1001;
	
	public Context context;
	
	public String cityCode;
	public String cityName;
	/**
	 * Paging cursor sent as last_id; 0 asks for the first page, and every refresh restores it.
	 */
	public int lastId = 0;
	
	public List<MatingInfo> infoList = new ArrayList<MatingInfo>();
	public TextView publishButton;
	public ExpandableHeightListView matingListView;
	public PullToRefreshScrollView pullToRefreshView;
	public MatingInfoAdapter indexAdapter;
	
	public PageEmptyView emptyView;
	
	// Static entry point used by the callback classes
	public static void doLoadList(MatingIndexActivity activity, boolean refresh) {
		activity.loadList(refresh);
	}
	
	private void initView() {
		context = this;
		cityName = getIntent().getStringExtra("city_name");
		cityCode = getIntent().getStringExtra("city_code");
		publishButton = (TextView) findViewById(R.id.btn_publish);
		pullToRefreshView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		matingListView = (ExpandableHeightListView) findViewById(R.id.lv_mating);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		
		matingListView.setExpanded(true);
		pullToRefreshView.setMode(PullToRefreshBase.Mode.BOTH);
		indexAdapter = new MatingInfoAdapter(context, infoList);
		matingListView.setAdapter(indexAdapter);
		pullToRefreshView.setOnRefreshListener(new MatingIndexRefreshListener(MatingIndexActivity.this));
		matingListView.setOnItemClickListener(new MatingIndexItemClickListener(MatingIndexActivity.this));
		publishButton.setOnClickListener(this);
	}

	private void loadList(boolean refresh) {
		if (refresh) {
			infoList.clear();
			// Notified right after clearing so the list view stops showing the removed rows while
			// the request is pending.
			indexAdapter.notifyDataSetChanged();
			lastId = 0;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", "" + lastId);
		// Because of the string concatenation, a missing city_code extra is sent as the text
		// "null".
		params.put("city_code", "" + cityCode);
		String url = "https://www.matingapp.example/API/index.php?r=mating/index";
		ApiClient ac = new ApiClient(MatingIndexActivity.this);
		ac.postUrl(params, url, new MatingIndexRequestCallback(MatingIndexActivity.this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mating_index);
		initView();
		loadList(true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			@Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CREATE) {
				// A successful result for REQUEST_CREATE reloads from the first page.
				loadList(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_publish) {
			// Opened with startActivity, so no result comes back to onActivityResult from this
			// screen.
			startActivity(new Intent(context, MatingUserActivity.class));
		}
	}
	
}
