/*
 * Lists partner hospitals in a pull-to-refresh scroll view, paged by lastId. loadHospitals posts
 * last_id and, when known, the location from AppState, and hands the reply to HospitalCallback
 * with this activity. HospitalRefreshListener handles both pull directions, and reloadHospitals
 * exposes the private load to code outside the class. initViews binds the hospitals list to
 * CommunityHospitalAdapter once. It also presets emptyView with a message that no discount
 * hospital partners the user's city yet.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityHospital;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.adapter.CommunityHospitalAdapter;
import app.api.ApiClient;
import app.api.ApiService;
import app.base.BaseActivity;
import app.mall.products.HospitalCallback;
import app.mall.products.HospitalRefreshListener;
import app.config.AppState;
import app.util.StringUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProtectHospitalActivity extends BaseActivity implements View.OnClickListener {
	public Context context;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView hospitalList;
	/**
	 * typeId holds the tid extra, or 0 when it is absent. lastId starts at 0 and nothing in this
	 * class changes it, so a request from here sends last_id "0" unless other code has updated the
	 * field.
	 */
	public int typeId, lastId;
	public PageEmptyView emptyView;

	public List<CommunityHospital> hospitals = new ArrayList<CommunityHospital>();
	public CommunityHospitalAdapter adapter;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_protect_hospital);
		initViews();
		// initViews must run first, because loadHospitals passes context to ApiClient.
		loadHospitals();
	}

	private void loadHospitals() {
		HashMap<String, String> params = new HashMap<String, String>();
		ApiService api = new ApiClient(context);
		// Concatenating with an empty string turns the int into its decimal text; for example, 0
		// becomes "0".
		params.put("last_id", lastId + "");

		// The location fields are filled only when both the latitude and the longitude are
		// non-empty; otherwise they are left out of the request.
		if (!StringUtil.isEmpty(AppState.latitude) && !StringUtil.isEmpty(AppState.longitude)) {
			// The longitude goes under loc_longitude and the latitude under loc_latitude.
			params.put("loc_longitude", AppState.longitude);
			params.put("loc_latitude", AppState.latitude);
		}

		api.postUrl(params, "https://www.server.example/API/index.php?r=welfare/hospitalList", new HospitalCallback(this));
	}

	private void initViews() {
		context = this;

		typeId = getIntent().getIntExtra("tid", 0);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// BOTH enables pulling from the top and from the bottom, and the same
		// HospitalRefreshListener receives both.
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		scrollView.setOnRefreshListener(new HospitalRefreshListener(this));
		hospitalList = (ExpandableHeightListView) findViewById(R.id.lv_hospital);
		hospitalList.setExpanded(true);
		adapter = new CommunityHospitalAdapter(context, hospitals);
		hospitalList.setAdapter(adapter);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		// The message is set once here, whatever the list later holds; it says the user's city has
		// no partner discount hospital yet.
		emptyView.setData("您所在的城市暂时没有合作的折扣医院，我们正在努力洽谈中....");
	}

	public static void reloadHospitals(final ProtectHospitalActivity which) {
		which.loadHospitals();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		}
	}
}
