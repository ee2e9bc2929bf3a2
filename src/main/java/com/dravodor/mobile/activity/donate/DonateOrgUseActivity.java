/*
 * Shows the records returned by the orgUseList request for the organisation given in the oid
 * extra. It works like the earnings screen: initViews reads oid and binds an adapter over uses,
 * and onCreate then fetches. The response goes to an OrgUseCallback holding this activity. Refresh
 * gestures and item taps go to listeners that also hold it, and they can re-run the request
 * through reloadUses.
 */
package com.dravodor.mobile.activity.donate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateOrgUse;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.base.BaseActivity;
import app.donate.callback.OrgUseCallback;
import app.donate.callback.OrgUseItemClickListener;
import app.donate.callback.OrgUseRefreshListener;
import app.adapter.DonateOrgUseAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DonateOrgUseActivity extends BaseActivity implements View.OnClickListener {
	public ExpandableHeightListView listView;
	public Context context;
	public DonateOrgUseAdapter adapter;
	public List<DonateOrgUse> uses = new ArrayList<>();
	/**
	 * Read from the intent in initViews and sent as the oid parameter on each fetch; 0 when
	 * absent.
	 */
	public int oid;
	public PullToRefreshScrollView scrollWrap;
	
	public static void reloadUses(DonateOrgUseActivity activity) {
		activity.fetchUses();
	}
	
	private void fetchUses() {
		HashMap<String, String> params = new HashMap<String, String>();
		// An int id of 5 is sent as "5".
		params.put("oid", "" + oid);
		ApiClient client = new ApiClient(this);
		client.postUrl(params, "http://www.appserver.example/API/index.php?r=donate/orgUseList", new OrgUseCallback(this));
	}
	
	private void initViews() {
		context = this;
		// This must be read before fetchUses runs, which onCreate ensures by calling initViews
		// first.
		oid = getIntent().getIntExtra("oid", 0);
		listView = (ExpandableHeightListView) findViewById(R.id.lv_product);
		listView.setExpanded(true);
		adapter = new DonateOrgUseAdapter(context, uses);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OrgUseItemClickListener(this));
		
		scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
		scrollWrap.setOnRefreshListener(new OrgUseRefreshListener(this));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This screen inflates the earnings layout, so it looks up its list and scroll views by
		// the same ids.
		setContentView(R.layout.activity_donate_org_earn);
		initViews();
		fetchUses();
	}

	@Override
	public void onClick(View v) {
		// No view is wired to this listener, so nothing reaches onClick except the default case.
		switch (v.getId()) {
		default:
			break;
		}
	}
}
