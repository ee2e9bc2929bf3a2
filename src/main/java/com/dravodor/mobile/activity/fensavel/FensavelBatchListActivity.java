/*
 * Shows a paged list of pet batches for the batch id passed in the launching intent. onCreate sets
 * up the views and then asks for the first page with a clear. The response goes to a callback
 * object built with this activity. Because loadBatches is private, the static refreshBatches is
 * the entry point for starting a load from other classes. The batches list passed to the adapter
 * constructor is cleared in place, never replaced.
 */
package com.dravodor.mobile.activity.fensavel;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.BreederPetBatchAdapter;
import app.api.ApiClient;
import app.fensavel.callback.BatchListItemClickListener;
import app.fensavel.callback.BatchListRefreshListener;
import app.fensavel.callback.BatchListResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelBatchListActivity extends BaseActivity {

	public Context context;

	public PullToRefreshScrollView refreshScroll;
	public ExpandableHeightListView petList;

	public BreederPetBatchAdapter batchAdapter;
	public List<PetBatch> batches = new ArrayList<>();

	/**
	 * batchId comes from the "bid" extra and is 0 when the extra is absent. lastId is the paging
	 * cursor sent as last_id and is reset to 0 on every cleared load.
	 */
	public int batchId, lastId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensavel_batch_list);

		initViews();

		loadBatches(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		context = this;
		batchId = getIntent().getIntExtra("bid", 0);

		petList = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		petList.setExpanded(true);
		batchAdapter = new BreederPetBatchAdapter(context, batches);
		petList.setAdapter(batchAdapter);
		batchAdapter.disableEditing();

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Mode.BOTH enables both the pull-down and the pull-up gesture, and one refresh listener
		// receives both.
		refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScroll.setOnRefreshListener(new BatchListRefreshListener(this));

		petList.setOnItemClickListener(new BatchListItemClickListener(this));
	}

	private void loadBatches(boolean clear) {
		// A cleared load empties the list and notifies the adapter at once, so old rows disappear
		// before the request returns. Paging then restarts from last_id 0.
		if (clear) {
			batches.clear();
			batchAdapter.notifyDataSetChanged();
			lastId = 0;
		}
		HashMap<String, String> params = new HashMap<>();
		// Every parameter is sent as a string; for example, batch 12 on a fresh load sends last_id
		// "0", bid "12" and status "0".
		params.put("last_id", lastId + "");
		params.put("bid", batchId + "");
		params.put("status", "0");
		new ApiClient(this).postUrl(params, "http://www.sample-host.example/API/index.php?r=breeder/batchList", new BatchListResponseCallback(this));
	}

	/**
	 * Passing clear as true restarts from the first page; passing false keeps the current list and
	 * sends the current lastId.
	 */
	public static void refreshBatches(FensavelBatchListActivity activity, boolean clear) {
		activity.loadBatches(clear);
	}
}
