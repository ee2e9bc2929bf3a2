/*
 * Shows the care guide list inside a pull-to-refresh scroll view. initViews binds the guides list
 * to a CommunityGuideAdapter. loadGuides then posts an empty parameter map to the guide endpoint,
 * with a GuideCallback holding this activity. Pulls from the top go to GuideRefreshListener, and
 * reloadGuides is the static route back into the private loadGuides.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.CommunityGuide;
import com.dravodor.mobile.view.ExpandableHeightListView;

import app.adapter.CommunityGuideAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.mall.products.GuideCallback;
import app.mall.products.GuideRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProtectGuideActivity extends BaseActivity implements View.OnClickListener {
	public Context context;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView knowledgeList;

	/**
	 * The list is created with the activity and passed to the adapter by reference. Assigning a
	 * new list to this field would leave the adapter holding the old one.
	 */
	public List<CommunityGuide> guides = new ArrayList<CommunityGuide>();
	public CommunityGuideAdapter adapter;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_protect_guide);
		// initViews must run before loadGuides, because loadGuides passes context, which initViews
		// assigns.
		initViews();
		loadGuides();
	}

	private void loadGuides() {
		HashMap<String, String> params = new HashMap<String, String>();
		new ApiClient(context).postUrl(params, "https://www.server.example/API/index.php?r=welfare/guideIndex", new GuideCallback(this));
	}

	private void initViews() {
		context = this;

		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Only pull-from-start is enabled, because the guide request carries no paging parameter.
		scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		scrollView.setOnRefreshListener(new GuideRefreshListener(this));
		knowledgeList = (ExpandableHeightListView) findViewById(R.id.lv_know);
		knowledgeList.setExpanded(true);
		adapter = new CommunityGuideAdapter(context, guides);
		knowledgeList.setAdapter(adapter);
	}

	public static void reloadGuides(final ProtectGuideActivity which) {
		which.loadGuides();
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		}
	}
}
