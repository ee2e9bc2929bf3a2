/*
 * Builds the index page from four data sections: parent cats, pets for sale, batches and breeding
 * schedules. It also has a fixed grid of topic labels and a pull-down refresh. onCreateView wires
 * every adapter to a list the fragment owns and then calls loadFensavel. FensavelCallback delivers
 * the response to FensavelDataTask, which refills those lists in place and shows each section that
 * has data. The grid click listeners read the same lists by position to open profiles, so the
 * lists, adapters and grids must stay in the same order. refreshFensavel is the static entry point
 * for reloading from outside the fragment.
 */
package app.adopt.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.outer.FensavelIntroActivity;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetSchedule;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import app.adapter.FensavelBatchAdapter;
import app.adapter.FensavelParentAdapter;
import app.adapter.FensavelScheduleAdapter;
import app.adapter.FensavelPetbuyAdapter;
import app.adapter.ProfileConfigAdapter;
import app.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 猫舍首页列表
 *
 */
public class FensavelFragment extends Fragment implements View.OnClickListener {
	/**
	 * Section titles that FensavelDataTask rewrites with the server count.
	 */
	public TextView parentTitle;
	public TextView petbuyTitle;
	public TextView batchTitle;
	public TextView scheduleTitle;
	public ExpandGridView detailGrid;
	public ExpandGridView parentGrid;
	public ExpandGridView petbuyGrid;
	public ExpandGridView batchGrid;
	public ExpandableHeightListView scheduleList;
	/**
	 * Section containers that FensavelDataTask makes visible when that section's count is
	 * positive.
	 */
	public LinearLayout parentLayout;
	public LinearLayout petbuyLayout;
	public LinearLayout batchLayout;
	public LinearLayout scheduleLayout;
	public PullToRefreshScrollView scrollView;
	
	/**
	 * Backing lists shared with the adapters below and with the click listeners. They are only
	 * cleared and refilled in place, never replaced.
	 */
	public List<PetParent> parents = new ArrayList<PetParent>();
	public List<PetbuyInfo> petbuys = new ArrayList<PetbuyInfo>();
	public List<PetBatch> batches = new ArrayList<PetBatch>();
	public List<PetSchedule> schedules = new ArrayList<PetSchedule>();
	public FensavelParentAdapter parentAdapter;
	public FensavelPetbuyAdapter petbuyAdapter;
	public FensavelBatchAdapter batchAdapter;
	public FensavelScheduleAdapter scheduleAdapter;
	
	/**
	 * Fixed labels shown in the detail grid. DetailGridClickListener passes the tapped index into
	 * this array.
	 */
	public String[] detailItems = new String[] { 
			"黑心猫厂", "无良贩子", "星期猫", "XX天包活", "伪高端猫舍", "猫咪协会", 
			"血统证书", "基因检测", "健康保障法则", "购猫流程", "售后保障", "折耳猫" };
	/**
	 * Set to the hosting activity in initViews and used to build adapters, requests and intents.
	 */
	public Context context;
	
	// Refresh cat data
	public static void refreshFensavel(FensavelFragment o) {
		o.loadFensavel();
	}
	
	// Called after fensavel data has been shown
	public static void clearFensavel(FensavelFragment o) {
		o.clearFensavel();
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_jialian_fensavel, container, false);
		initViews(view);
		// The load starts only after initViews, so every adapter, layout and the scroll view exist
		// before FensavelDataTask writes to them.
		loadFensavel();
		return view;
	}
	
	private void clearFensavel() {
		
	}
	
	private void initViews(View view) {
		context = getActivity();
		
		this.parentTitle = (TextView)view.findViewById(R.id.tv_parent_title);
		this.petbuyTitle = (TextView)view.findViewById(R.id.tv_petbuy_title);
		this.batchTitle = (TextView)view.findViewById(R.id.tv_batch_title);
		this.scheduleTitle = (TextView)view.findViewById(R.id.tv_schedule_title);
		
		// 各种猫的详情
		detailGrid = (ExpandGridView) view.findViewById(R.id.eg_detail);
		// The detail grid is static: its adapter comes from detailItems and is never refreshed.
		ProfileConfigAdapter adapter = new ProfileConfigAdapter(context, detailItems);
		detailGrid.setAdapter(adapter);
		
		// parent grid
		this.parentGrid = (ExpandGridView) view.findViewById(R.id.eg_parent);
		// Each adapter gets the fragment's own list, so FensavelDataTask only has to notify it
		// after refilling that list.
		parentAdapter = new FensavelParentAdapter(context, parents);
		this.parentGrid.setAdapter(parentAdapter);
		
		// petbuy grid
		this.petbuyGrid = (ExpandGridView) view.findViewById(R.id.eg_petbuy);
		petbuyAdapter = new FensavelPetbuyAdapter(context, petbuys);
		this.petbuyGrid.setAdapter(petbuyAdapter);
		
		// batch grid
		this.batchGrid = (ExpandGridView) view.findViewById(R.id.eg_batch);
		batchAdapter = new FensavelBatchAdapter(context, batches);
		this.batchGrid.setAdapter(batchAdapter);
		
		// contains wraps
		this.petbuyLayout = (LinearLayout) view.findViewById(R.id.ll_petbuy);
		this.parentLayout = (LinearLayout) view.findViewById(R.id.ll_parent);
		this.scheduleLayout = (LinearLayout) view.findViewById(R.id.ll_schedule);
		this.batchLayout = (LinearLayout) view.findViewById(R.id.ll_batch);

		// schedule list
		this.scheduleList = (ExpandableHeightListView) view.findViewById(R.id.lv_schedule);
		// The schedule list has no item click listener, unlike the three grids.
		this.scheduleList.setExpanded(true);
		scheduleAdapter = new FensavelScheduleAdapter(context, schedules);
		scheduleList.setAdapter(this.scheduleAdapter);
		
		view.findViewById(R.id.rl_parent_top).setOnClickListener(this);	// 种猫
		view.findViewById(R.id.rl_petbuy_top).setOnClickListener(this);	// 在售
		view.findViewById(R.id.rl_batch_top).setOnClickListener(this);	// 待售
		view.findViewById(R.id.rl_schedule_top).setOnClickListener(this); // 繁育
		view.findViewById(R.id.rl_contact).setOnClickListener(this);
		view.findViewById(R.id.ll_intro).setOnClickListener(this);
		view.findViewById(R.id.rl_pack).setOnClickListener(this);
		view.findViewById(R.id.rl_adopt).setOnClickListener(this);
		
		// 视图回调
		this.scrollView = (PullToRefreshScrollView) view.findViewById(R.id.scroll_wrap);
		// PULL_FROM_START allows only a pull-down, and every refresh reloads the whole index
		// rather than a further page.
		this.scrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		this.scrollView.setOnRefreshListener(new FensavelRefreshListener(this));
		// 查看种猫
		this.parentGrid.setOnItemClickListener(new ParentGridClickListener(this));
		// 查看在售
		this.petbuyGrid.setOnItemClickListener(new PetbuyGridClickListener(this));
		// 查看待售
		this.batchGrid.setOnItemClickListener(new BatchGridClickListener(this));
		// gird detail navigation
		this.detailGrid.setOnItemClickListener(new DetailGridClickListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	private void loadFensavel() {
		HashMap<String, String> paramsMap = new HashMap<String, String>();
		ApiClient apiClient = new ApiClient(context);
		// The request has no parameters. Both outcomes come back through FensavelCallback, which
		// drops them if the fragment is detached.
		apiClient.postUrl(paramsMap, "http://www.partnerhost.example/API/index.php?r=outer/fensavelIndex", new FensavelCallback(this));
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Of the views registered in initViews, only the intro row opens a screen here.
		case R.id.ll_intro:
			startActivity(new Intent(context, FensavelIntroActivity.class));
			break;
		}
	}
}
