/*
 * Shows a list of detail entries for the batch id from the launching intent. The list is loaded
 * with one request whose response goes to a callback built with this activity. The details list
 * handed to the adapter is never filled inside this class. Only pull-down refresh is enabled, and
 * the static reloadDetail lets other classes resend the request, since requestDetail is private.
 */
package com.dravodor.mobile.activity.fensavel;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederDetailConfig;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.BreederDetailAdapter;
import app.api.ApiClient;
import app.fensavel.callback.DetailRefreshListener;
import app.fensavel.callback.DetailResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelDetailActivity extends BaseActivity {

	public Context context;

	public PullToRefreshScrollView refreshScroll;
	public ExpandableHeightListView petList;

	/**
	 * batchId and selectedPos come from the "bid" and "selectPos" extras, and each is 0 when its
	 * extra is absent.
	 */
	public int batchId, selectedPos;

	public BreederDetailAdapter detailAdapter;
	public List<BreederDetailConfig> details = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_fensavel_detail);

		initViews();

		requestDetail();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		context = this;
		batchId = getIntent().getIntExtra("bid", 0);
		selectedPos = getIntent().getIntExtra("selectPos", 0);

		petList = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		petList.setExpanded(true);
		detailAdapter = new BreederDetailAdapter(context, details);
		petList.setAdapter(detailAdapter);

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// PULL_FROM_START allows only the pull-down gesture, which fits a screen that has no
		// paging cursor to continue from.
		refreshScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScroll.setOnRefreshListener(new DetailRefreshListener(this));
	}

	private void requestDetail() {
		HashMap<String, String> params = new HashMap<>();
		// The request carries only bid; for example, batch 5 sends bid "5", with no last_id or
		// last_date.
		params.put("bid", batchId + "");
		new ApiClient(this).postUrl(params, "http://www.sample-host.example/API/index.php?r=fensavel/detail", new DetailResponseCallback(this));
	}

	public static void reloadDetail(FensavelDetailActivity activity) {
		activity.requestDetail();
	}
}
