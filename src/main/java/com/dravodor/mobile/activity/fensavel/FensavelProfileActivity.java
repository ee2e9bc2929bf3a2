/*
 * Shows a breeder's profile page, identified by the "bid" intent extra. An optional admin flag
 * reveals the share and contact rows. onCreate wires the views and sends a single POST request.
 * Its callback reaches back through the public static forwarders and is handed breederInfo and the
 * six shared lists, which the adapters created in initViews display. showProfile fills the header
 * fields and refreshes only the detail grid. Taps on the section headers open the full list
 * screens for parents, pets, batches, schedules and feedback, each given the loaded breeder's bid.
 * A touch listener swaps the solid header and the floating back button at a 150dp scroll offset.
 */
package com.dravodor.mobile.activity.fensavel;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederDetailConfig;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetSchedule;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.view.CircleImageView;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.fensavel.callback.ProfilePullRefreshListener;
import app.fensavel.callback.ProfileDetailClickListener;
import app.fensavel.callback.ProfileParentClickListener;
import app.fensavel.callback.ProfilePetbuyClickListener;
import app.fensavel.callback.ProfileBatchClickListener;
import app.fensavel.callback.ProfileCopyWeixinListener;
import app.fensavel.callback.ProfileResponseCallback;
import app.base.BaseActivity;
import app.adapter.BreederConfigAdapter;
import app.adapter.FensavelBatchAdapter;
import app.adapter.FensavelParentAdapter;
import app.adapter.FensavelPetbuyAdapter;
import app.adapter.FensavelScheduleAdapter;
import app.adapter.NoteFeedbackAdapter;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.Navigator;
import app.util.UiUtil;
import app.util.DensityUtil;
import app.ui.dialog.OptionDialog;
import app.consult.share.SharePopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelProfileActivity extends BaseActivity implements
		OnClickListener {

	public TextView pageTitleText;
	public ImageView bannerImage;
	public ImageView shareIcon;
	public CircleImageView logoImage;
	public RelativeLayout headerLayout, backLayout;
	public RelativeLayout addressLayout;
	public RelativeLayout shareLayout;

	public ExpandGridView batchGrid;
	public ExpandGridView petbuyGrid;
	public ExpandGridView parentGrid;
	public ExpandableHeightListView scheduleListView;
	public ExpandableHeightListView feedbackListView;
	public FensavelBatchAdapter batchAdapter;
	public FensavelPetbuyAdapter petbuyAdapter;
	public NoteFeedbackAdapter feedbackAdapter;
	public FensavelParentAdapter parentAdapter;
	public FensavelScheduleAdapter scheduleAdapter;

	public RelativeLayout contactLayout;
	public RelativeLayout h5Layout;
	public TextView breederNameText;

	public TextView speciesText;
	public TextView descriptionText;
	public TextView cityText;

	public TextView parentTitle;
	public TextView petbuyTitle;
	public TextView batchTitle;
	public TextView scheduleTitle;
	public TextView feedbackTitle;

	/**
	 * Each list is handed to its adapter in initViews, so data must be added to these same
	 * instances; replacing a field's list would detach it from its grid or list view.
	 */
	public List<BreederDetailConfig> detailConfigs = new ArrayList<BreederDetailConfig>();
	public List<PetParent> parents = new ArrayList<PetParent>();
	public List<PetbuyInfo> petbuys = new ArrayList<PetbuyInfo>();
	public List<PetBatch> batches = new ArrayList<PetBatch>();
	public List<PetSchedule> schedules = new ArrayList<PetSchedule>();
	public List<PetbuyNote> notes = new ArrayList<PetbuyNote>();

	public ExpandGridView detailGrid;
	public BreederConfigAdapter detailAdapter;

	public PullToRefreshScrollView refreshScroll;

	public BreederInfo breederInfo;

	public Context context;
	public int breederId;
	/**
	 * Read from "is_from_admin" and false when absent; when true it reveals the h5 and contact
	 * rows.
	 */
	public boolean fromAdmin;

	// Entry points used by the refresh listener and the response callback
	public static void requestProfile(FensavelProfileActivity activity) {
		// requestProfile and showProfile are private, so these public statics are how the
		// out-of-package listener and callback classes invoke them.
		activity.requestProfile();
	}

	public static void showProfile(FensavelProfileActivity activity) {
		activity.showProfile();
	}

	private void initViews() {
		context = this;
		// Falls back to 0 when the intent carries no "bid"; the value is sent only by
		// requestProfile.
		breederId = getIntent().getIntExtra("bid", 0);
		fromAdmin = getIntent().getBooleanExtra("is_from_admin", false);

		pageTitleText = (TextView) findViewById(R.id.tv_page_title);
		breederNameText = (TextView) findViewById(R.id.tv_breeder_name);
		speciesText = (TextView) findViewById(R.id.tv_breeder_species);
		bannerImage = (ImageView) findViewById(R.id.iv_banner);
		descriptionText = (TextView) findViewById(R.id.tv_breeder_des);
		parentTitle = (TextView) findViewById(R.id.tv_parent_title);
		petbuyTitle = (TextView) findViewById(R.id.tv_petbuy_title);
		batchTitle = (TextView) findViewById(R.id.tv_batch_title);
		scheduleTitle = (TextView) findViewById(R.id.tv_schedule_title);
		feedbackTitle = (TextView) findViewById(R.id.tv_feedback_title);
		cityText = (TextView) findViewById(R.id.tv_breeder_city);
		addressLayout = (RelativeLayout) findViewById(R.id.rl_address);
		logoImage = (CircleImageView) findViewById(R.id.iv_logo);

		h5Layout = (RelativeLayout) findViewById(R.id.rl_h5);
		contactLayout = (RelativeLayout) findViewById(R.id.rl_contact);
		// The rows are only ever shown here, never hidden, so for non-admin callers they keep the
		// visibility set in the layout.
		if (fromAdmin) {
			h5Layout.setVisibility(View.VISIBLE);
			contactLayout.setVisibility(View.VISIBLE);
		}

		headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back_sim);
		shareLayout = (RelativeLayout) findViewById(R.id.rl_share_sim);
		shareIcon = (ImageView) findViewById(R.id.iv_share);

		detailGrid = (ExpandGridView) findViewById(R.id.eg_detail);
		detailAdapter = new BreederConfigAdapter(context, detailConfigs);
		detailGrid.setAdapter(detailAdapter);

		parentGrid = (ExpandGridView) findViewById(R.id.eg_parent);
		parentAdapter = new FensavelParentAdapter(context, parents);
		parentGrid.setAdapter(parentAdapter);

		petbuyGrid = (ExpandGridView) findViewById(R.id.eg_petbuy);
		petbuyAdapter = new FensavelPetbuyAdapter(context, petbuys);
		petbuyGrid.setAdapter(petbuyAdapter);

		batchGrid = (ExpandGridView) findViewById(R.id.eg_batch);
		// Builds the batch adapter on the shared batches list in its own method; it must run after
		// batchGrid is assigned.
		initBatchAdapter();

		feedbackListView = (ExpandableHeightListView) findViewById(R.id.lv_feedback);
		feedbackListView.setExpanded(true);
		feedbackAdapter = new NoteFeedbackAdapter(context, notes);
		feedbackListView.setAdapter(feedbackAdapter);
		scheduleListView = (ExpandableHeightListView) findViewById(R.id.lv_schedule);
		scheduleListView.setExpanded(true);
		scheduleAdapter = new FensavelScheduleAdapter(context, schedules);
		scheduleListView.setAdapter(scheduleAdapter);
		// Each section header opens that section's full list screen; see onClick for the guards.
		findViewById(R.id.rl_parent_top).setOnClickListener(this);
		findViewById(R.id.rl_petbuy_top).setOnClickListener(this);
		findViewById(R.id.rl_batch_top).setOnClickListener(this);
		findViewById(R.id.rl_schedule_top).setOnClickListener(this);
		findViewById(R.id.rl_feedback_top).setOnClickListener(this);

		findViewById(R.id.rl_contact).setOnClickListener(this);
		// All of these views use the single onClick below, which dispatches on the view id.
		shareIcon.setOnClickListener(this);
		backLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		h5Layout.setOnClickListener(this);

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		refreshScroll.getRefreshableView().setOnTouchListener(
				new HeaderScrollListener());

		// Only pull-from-start is enabled here, so the page refreshes but never asks for more,
		// unlike the pet-for-sale and schedule screens, which use BOTH.
		refreshScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScroll.setOnRefreshListener(new ProfilePullRefreshListener(this));
		detailGrid
				.setOnItemClickListener(new ProfileDetailClickListener(this));
		parentGrid.setOnItemClickListener(new ProfileParentClickListener(this));
		petbuyGrid.setOnItemClickListener(new ProfilePetbuyClickListener(this));
		batchGrid.setOnItemClickListener(new ProfileBatchClickListener(this));

		UiUtil.setViewHeightRatio(context, bannerImage, 1, 0.4d);
	}

	private void initBatchAdapter() {
		batchAdapter = new FensavelBatchAdapter(context, batches);
		batchGrid.setAdapter(batchAdapter);
	}

	private void requestProfile() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("bid", breederId + "");

		ApiClient client = new ApiClient(this);
		String path = "http://api.breeder-app.example/API/index.php?r=fensavel/profile";
		// The breeder id is sent as a decimal string, and the response goes to a callback that
		// holds this activity.
		client.postUrl(params, path, new ProfileResponseCallback(this));
	}

	// Shows the solid header once the content is scrolled past the banner area
	private class HeaderScrollListener implements OnTouchListener {

		public HeaderScrollListener() {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			case MotionEvent.ACTION_MOVE:
				int scrollHeight = v.getScrollY();
				// Unlike the pet-for-sale screen, only the header and the back button are swapped
				// here; the share layout and share icon are left untouched.
				if (scrollHeight < DensityUtil.dpToPx(context, 150)) {
					if (!headerHidden) {
						headerLayout.setVisibility(View.GONE);
						backLayout.setVisibility(View.VISIBLE);
						headerHidden = true;
					}
				} else {
					if (headerHidden) {
						headerLayout.setVisibility(View.VISIBLE);
						backLayout.setVisibility(View.GONE);
						headerHidden = false;
					}
				}

				break;
			}
			// Returning false keeps the event unconsumed, so scrolling still happens.
			return false;
		}
	}

	/**
	 * Read by HeaderScrollListener through the outer instance; it starts true, so moves above the
	 * threshold cause no change until the header has first been shown.
	 */
	public boolean headerHidden = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensavel_profile);
		initViews();
		// initViews must run first, because requestProfile reads breederId and its callback uses
		// the adapters built there.
		requestProfile();
	}

	private void showProfile() {
		// breederInfo must already be assigned; it is dereferenced here with no null check.
		pageTitleText.setText(breederInfo.getName());
		Glide.with(context)
				.load(ImageUrls.rawImageUrl(breederInfo.getBanner_image()))
				.into(bannerImage);
		// The round logo loads the thumbnail form of the cover image, while the banner loads the
		// raw image.
		Glide.with(context)
				.load(ImageUrls.thumbUrl(breederInfo.getCover_image()))
				.into(logoImage);
		breederNameText.setText(breederInfo.getName());
		speciesText.setText(breederInfo.getSpecies_des());
		descriptionText.setText(breederInfo.getDescription());
		// City and address are joined with one space; for example, city "A" and address "B" show
		// as "A B".
		cityText.setText(breederInfo.getLoc_city_name() + " "
				+ breederInfo.getLoc_address());
		// Only the detail grid is notified here; the other five adapters are not refreshed by this
		// method.
		detailAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Every branch but back reads breederInfo, so a tap before the profile loads does nothing.
		switch (v.getId()) {
		case R.id.rl_contact:
			if (breederInfo == null) break;
			Dialog dialog = OptionDialog.breederWeixinDialog(context,
					breederInfo.getContact_weixin(), new ProfileCopyWeixinListener(this));
			dialog.show();
			break;
		case R.id.rl_back_sim:
			finish();
			break;
		case R.id.iv_share:
		case R.id.rl_share_sim:
		// The share icon, the floating share button and the h5 row all open the same share popup.
		case R.id.rl_h5:
			if (breederInfo == null) break;
			showSharePopup();
			break;
		case R.id.rl_address:
			if (breederInfo == null) break;
			// The map screen gets the breeder's name, then longitude before latitude.
			Navigator.openMapShow(context, breederInfo.getName(),
					breederInfo.getLoc_longitude(), breederInfo.getLoc_latitude());
			break;
		case R.id.rl_parent_top:
			if (breederInfo == null) break;
			// Each list screen gets the bid from the loaded breederInfo rather than from the
			// breederId intent value.
			startActivity(new Intent(context, FensavelParentListActivity.class)
					.putExtra("bid", breederInfo.getBid()));
			break;
		case R.id.rl_petbuy_top:
			if (breederInfo == null) break;
			startActivity(new Intent(context, FensavelPetbuyListActivity.class)
					.putExtra("bid", breederInfo.getBid()));
			break;
		case R.id.rl_batch_top:
			if (breederInfo == null) break;
			startActivity(new Intent(context, FensavelBatchListActivity.class)
					.putExtra("bid", breederInfo.getBid()));
			break;
		case R.id.rl_schedule_top:
			if (breederInfo == null) break;
			startActivity(new Intent(context, FensavelScheduleListActivity.class)
					.putExtra("bid", breederInfo.getBid()));
			break;
		case R.id.rl_feedback_top:
			if (breederInfo == null) break;
			startActivity(new Intent(context, FensavelFeedbackListActivity.class)
					.putExtra("bid", breederInfo.getBid()));
			break;
		}
	}

	/**
	 * Called only from onClick after the null check, so breederInfo is set. Clipping is turned off
	 * and the popup is anchored at the top of the container with zero offsets before the breeder
	 * data is passed to it.
	 */
	private void showSharePopup() {
		RelativeLayout containerLayout = (RelativeLayout) findViewById(R.id.rl_container);
		SharePopupWindow menuWindow = new SharePopupWindow(FensavelProfileActivity.this);
		menuWindow.setClippingEnabled(false);
		
		menuWindow.showAtLocation(containerLayout, Gravity.TOP, 0, 0);
		menuWindow.showBreeder(breederInfo);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

}
