/*
 * Shows a paged list of parent pets for the batch id from the launching intent. onCreate sets up
 * the views and then requests the first page with a clear, and the response goes to a callback
 * built with this activity. Because loadParents is private, the static refreshParents is the entry
 * point for starting a load from other classes. The parents list given to the adapter is cleared
 * in place and never replaced.
 */
package com.dravodor.mobile.activity.fensavel;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.PetParentListAdapter;
import app.api.ApiClient;
import app.fensavel.callback.FensavelParentListCallback;
import app.fensavel.callback.ParentPullListener;
import app.fensavel.callback.ParentItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelParentListActivity extends BaseActivity {

	public Context context;

	public PullToRefreshScrollView refreshScroll;
	public ExpandableHeightListView parentList;

	public PetParentListAdapter parentAdapter;
	public List<PetParent> parents = new ArrayList<>();

	/**
	 * batchId is the "bid" extra, 0 when absent. lastId is the paging cursor sent as last_id and
	 * is reset to 0 on cleared loads.
	 */
	public int batchId, lastId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensavel_parent_list);

		initViews();

		loadParents(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		context = this;
		batchId = getIntent().getIntExtra("bid", 0);

		parentList = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		parentList.setExpanded(true);
		parentAdapter = new PetParentListAdapter(context, parents);
		parentList.setAdapter(parentAdapter);

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Mode.BOTH gives both pull-down and pull-up on one listener.
		refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScroll.setOnRefreshListener(new ParentPullListener(this));

		parentList.setOnItemClickListener(new ParentItemClickListener(this));
	}

	private void loadParents(boolean clear) {
		// A clear empties the list and notifies the adapter before the request goes out, so stale
		// rows vanish immediately.
		if (clear) {
			parents.clear();
			parentAdapter.notifyDataSetChanged();
			lastId = 0;
		}

		HashMap<String, String> params = new HashMap<>();
		// Only the cursor and the batch are sent, with no status filter. For example, batch 3 on a
		// fresh load sends last_id "0" and bid "3".
		params.put("last_id", lastId + "");
		params.put("bid", batchId + "");

		new ApiClient(this).postUrl(params, "http://www.sample-host.example/API/index.php?r=fensavel/parentList", new FensavelParentListCallback(this));
	}

	/**
	 * Passing clear as true restarts paging; passing false continues from the current lastId.
	 */
	public static void refreshParents(FensavelParentListActivity activity, boolean clear) {
		activity.loadParents(clear);
	}
}
