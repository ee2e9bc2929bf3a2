/*
 * Shows a paged list of purchase entries for the batch id from the launching intent. onCreate sets
 * up the views and then requests the first page with a clear, and the response goes to a callback
 * built with this activity. Because loadPetbuys is private, the static refreshPetbuys is the entry
 * point for starting a load from other classes. The petbuys list given to the adapter is cleared
 * in place and never replaced.
 */
package com.dravodor.mobile.activity.fensavel;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.PetBuyAdapter;
import app.api.ApiClient;
import app.fensavel.callback.FensavelPetbuyRefreshListener;
import app.fensavel.callback.FensavelPetbuyItemClickListener;
import app.fensavel.callback.FensavelPetbuyCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelPetbuyListActivity extends BaseActivity {

	public Context context;

	public PullToRefreshScrollView refreshScroll;
	public ExpandableHeightListView petbuyList;

	public PetBuyAdapter petbuyAdapter;
	public List<PetbuyInfo> petbuys = new ArrayList<>();

	/**
	 * batchId is the "bid" extra, 0 when absent. lastId is the paging cursor sent as last_id and
	 * is reset to 0 on cleared loads.
	 */
	public int batchId, lastId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensavel_petbuy_list);

		initViews();

		loadPetbuys(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		context = this;
		batchId = getIntent().getIntExtra("bid", 0);

		petbuyList = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		petbuyList.setExpanded(true);
		petbuyAdapter = new PetBuyAdapter(context, petbuys);
		petbuyList.setAdapter(petbuyAdapter);

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Mode.BOTH gives both pull-down and pull-up on one listener.
		refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScroll.setOnRefreshListener(new FensavelPetbuyRefreshListener(this));

		petbuyList.setOnItemClickListener(new FensavelPetbuyItemClickListener(this));
	}

	private void loadPetbuys(boolean clear) {
		// A clear empties the list and notifies the adapter before the request goes out, so stale
		// rows vanish immediately.
		if (clear) {
			petbuys.clear();
			petbuyAdapter.notifyDataSetChanged();
			lastId = 0;
		}
		HashMap<String, String> params = new HashMap<>();
		// All values go as strings. For example, batch 9 on a fresh load sends last_id "0", bid
		// "9" and status "0".
		params.put("last_id", lastId + "");
		params.put("bid", batchId + "");
		params.put("status", "0");
		new ApiClient(this).postUrl(params, "http://www.sample-host.example/API/index.php?r=breeder/petbuyList", new FensavelPetbuyCallback(this));
	}

	/**
	 * Passing clear as true restarts paging; passing false continues from the current lastId.
	 */
	public static void refreshPetbuys(FensavelPetbuyListActivity activity, boolean clear) {
		activity.loadPetbuys(clear);
	}
}
