/*
 * Shows one breeder's schedules in a pull-to-refresh list that supports paging. It reads "bid"
 * from the intent and loads the first page in onCreate. Refresh and response handlers in other
 * classes call back through loadSchedules and share the schedules list with the adapter. lastDate
 * is a string cursor that is emptied on refresh.
 */
package com.dravodor.mobile.activity.fensavel;

import android.content.Context;
import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetSchedule;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.fensavel.callback.ScheduleListRefreshListener;
import app.fensavel.callback.ScheduleListItemClickListener;
import app.fensavel.callback.ScheduleListResponseCallback;
import app.base.BaseActivity;
import app.adapter.FensavelScheduleAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelScheduleListActivity extends BaseActivity {

	/**
	 * The adapter holds this same instance, so it must be changed in place, as loadSchedules does
	 * with clear().
	 */
	public List<PetSchedule> schedules = new ArrayList<PetSchedule>();
	public FensavelScheduleAdapter scheduleAdapter;
	public ExpandableHeightListView scheduleListView;
	public PullToRefreshScrollView refreshScroll;

	public Context context;
	public int breederId;
	/**
	 * Sent as "last_date"; the empty string means the first page. This class only resets it, so
	 * anything that loads a later page must set this public field before calling
	 * loadSchedules(false).
	 */
	public String lastDate = "";

	// Entry point used by the refresh listener and the response callback
	public static void loadSchedules(FensavelScheduleListActivity activity, boolean refresh) {
		// loadSchedules is private, so this public static is the route the listener and callback
		// classes use.
		activity.loadSchedules(refresh);
	}

	private void initViews() {
		context = this;
		// Falls back to 0 when the intent carries no "bid".
		breederId = getIntent().getIntExtra("bid", 0);

		scheduleListView = (ExpandableHeightListView) findViewById(R.id.lv_pet);
		scheduleListView.setExpanded(true);
		scheduleAdapter = new FensavelScheduleAdapter(context, schedules);
		scheduleListView.setAdapter(scheduleAdapter);

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// BOTH lets the top pull reload and the bottom pull fetch more through the same listener.
		refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScroll
				.setOnRefreshListener(new ScheduleListRefreshListener(this));
		scheduleListView
				.setOnItemClickListener(new ScheduleListItemClickListener(this));
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensavel_schedule_list);
		initViews();
		// Runs after initViews because loadSchedules notifies the adapter created there.
		loadSchedules(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void loadSchedules(boolean refresh) {
		if (refresh) {
			schedules.clear();
			// Notifying right after clear() empties the list on screen before the new response
			// arrives.
			scheduleAdapter.notifyDataSetChanged();
			lastDate = "";
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_date", lastDate + "");
		params.put("bid", breederId + "");
		// status is always "0", so every request, whether a refresh or a later page, asks for the
		// same status filter.
		params.put("status", "0");
		ApiClient client = new ApiClient(this);
		String path = "http://api.breeder-app.example/API/index.php?r=breeder/petScheduleList";
		client.postUrl(params, path, new ScheduleListResponseCallback(this));
	}
}
