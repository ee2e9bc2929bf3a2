/*
 * Shows the records returned by the orgEarnList request for one organisation. The organisation is
 * chosen by the int extra oid. initViews must run before the first fetch, because it reads oid
 * from the intent and builds the adapter over earns. The response goes to an OrgEarnCallback that
 * holds this activity. Pull-to-refresh and item taps go to listener objects that hold it too, and
 * reloadEarns lets them repeat the request.
 */
package com.dravodor.mobile.activity.donate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateOrgEarn;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.donate.callback.OrgEarnCallback;
import app.donate.callback.OrgEarnItemClickListener;
import app.donate.callback.OrgEarnRefreshListener;
import app.adapter.DonateOrgEarnAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DonateOrgEarnActivity extends BaseActivity implements View.OnClickListener {
	public ExpandableHeightListView listView;
	public Context context;
	public DonateOrgEarnAdapter adapter;
	public List<DonateOrgEarn> earns = new ArrayList<>();
	/**
	 * The organisation id, taken from the intent in initViews and sent with every fetch.
	 */
	public int oid;
	public PullToRefreshScrollView scrollWrap;
	
	public static void reloadEarns(DonateOrgEarnActivity activity) {
		activity.fetchEarns();
	}
	
	private void fetchEarns() {
		HashMap<String, String> params = new HashMap<>();
		// The id is sent as text: oid 42 becomes "42", and an intent without the extra sends "0".
		params.put("oid", "" + oid);
		ApiClient client = new ApiClient(this);
		client.postUrl(params, "http://www.appserver.example/API/index.php?r=donate/orgEarnList", new OrgEarnCallback(this));
	}
	
	private void initViews() {
		context = this;
		// getIntExtra returns 0 when the caller passed no oid.
		oid = getIntent().getIntExtra("oid", 0); 
		listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
		listView.setExpanded(true);
		adapter = new DonateOrgEarnAdapter(context, earns);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OrgEarnItemClickListener(this));
		
		scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
		scrollWrap.setOnRefreshListener(new OrgEarnRefreshListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donate_org_earn);
		initViews();
		fetchEarns();
	}

	/**
	 * No view in this activity is registered as a click source, so only the empty default branch
	 * exists.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}
}
