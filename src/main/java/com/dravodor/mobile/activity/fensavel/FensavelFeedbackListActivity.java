/*
 * Shows a paged list of feedback notes for the batch id from the launching intent. onCreate sets
 * up the views and then requests the first page with a clear, and the response goes to a callback
 * built with this activity. Because loadFeedbacks is private, the static refreshFeedbacks is the
 * entry point for starting a load from other classes. The notes list given to the adapter is
 * cleared in place and never replaced.
 */
package com.dravodor.mobile.activity.fensavel;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.NoteFeedbackAdapter;
import app.api.ApiClient;
import app.fensavel.callback.FeedbackPullListener;
import app.fensavel.callback.FeedbackItemClickListener;
import app.fensavel.callback.FeedbackListCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelFeedbackListActivity extends BaseActivity {

	public Context context;

	public PullToRefreshScrollView refreshScroll;
	public ExpandableHeightListView feedbackList;

	public NoteFeedbackAdapter feedbackAdapter;
	public List<PetbuyNote> notes = new ArrayList<>();

	/**
	 * batchId is the "bid" extra, 0 when absent. lastDate is the paging cursor sent as last_date
	 * and is reset to 0 on cleared loads.
	 */
	public int batchId, lastDate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensavel_feedback_list);

		initViews();

		loadFeedbacks(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		context = this;
		batchId = getIntent().getIntExtra("bid", 0);

		feedbackList = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		feedbackList.setExpanded(true);
		feedbackAdapter = new NoteFeedbackAdapter(context, notes);
		feedbackList.setAdapter(feedbackAdapter);
		feedbackAdapter.enableMargins();

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Mode.BOTH gives both pull-down and pull-up on one listener.
		refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScroll.setOnRefreshListener(new FeedbackPullListener(this));

		feedbackList.setOnItemClickListener(new FeedbackItemClickListener(this));
	}

	private void loadFeedbacks(boolean clear) {
		// A clear empties the list and notifies the adapter before the request goes out, so stale
		// rows vanish immediately.
		if (clear) {
			notes.clear();
			feedbackAdapter.notifyDataSetChanged();
			lastDate = 0;
		}

		HashMap<String, String> params = new HashMap<>();
		// Paging here is by date, and the batch is sent as bid. For example, batch 7 on a fresh
		// load sends last_date "0" and bid "7".
		params.put("last_date", lastDate + "");
		params.put("bid", batchId + "");

		new ApiClient(this).postUrl(params, "http://www.sample-host.example/API/index.php?r=breeder/feedbackList", new FeedbackListCallback(this));
	}

	/**
	 * Passing clear as true restarts paging; passing false continues from the current lastDate.
	 */
	public static void refreshFeedbacks(FensavelFeedbackListActivity activity, boolean clear) {
		activity.loadFeedbacks(clear);
	}
}
