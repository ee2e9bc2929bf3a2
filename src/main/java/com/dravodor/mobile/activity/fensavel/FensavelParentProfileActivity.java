/*
 * Shows one parent pet's profile: its name, cover, species, birthday, a gender icon, a retired
 * marker, a grid of its batches and a list of rich-text entries. onCreate reads the "pid" extra,
 * sets up the views and sends a single profile request, whose response goes to a callback built
 * with this activity. fillViews, reached through the static refreshViews, paints the screen from
 * the parent field and the batches and feedbacks lists, so those must be filled first. Only
 * pull-down refresh is enabled, and reloadProfile lets other classes resend the request.
 */
package com.dravodor.mobile.activity.fensavel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.NodeRichtext;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.ParentProfileBatchAdapter;
import app.adapter.RichtextAdapter;
import app.api.ApiClient;
import app.fensavel.callback.FensavelParentRefreshListener;
import app.fensavel.callback.FensavelParentItemClickListener;
import app.fensavel.callback.FensavelParentCallback;
import app.util.ImageUrls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelParentProfileActivity extends BaseActivity implements View.OnClickListener {

	public Context context;

	public PullToRefreshScrollView refreshScroll;

	public TextView titleView, breederNameView, speciesView, birthView, statusView;
	public ImageView bannerView, genderImage;

	public ExpandableHeightListView feedbackList;
	public List<NodeRichtext> feedbacks = new ArrayList<>();
	public RichtextAdapter feedbackAdapter;

	public ExpandGridView batchGrid;
	public List<PetBatch> batches = new ArrayList<>();
	public ParentProfileBatchAdapter batchAdapter;

	/**
	 * Null until it is assigned. Nothing in this class assigns it, and fillViews dereferences it
	 * without a check.
	 */
	public PetParent parent;

	/**
	 * pid comes from the "pid" extra and is 0 when the extra is missing.
	 */
	public int pid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensavel_parent_profile);

		initViews();

		requestProfile();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			default:
				break;
		}
	}

	private void initViews() {
		context = this;

		pid = getIntent().getIntExtra("pid", 0);

		titleView = (TextView) findViewById(R.id.tv_title);
		breederNameView = (TextView) findViewById(R.id.tv_breeder_name);
		speciesView = (TextView) findViewById(R.id.tv_parent_species);
		bannerView = (ImageView) findViewById(R.id.iv_banner);
		birthView = (TextView) findViewById(R.id.tv_parent_birth);
		genderImage = (ImageView) findViewById(R.id.iv_gender);
		statusView = (TextView) findViewById(R.id.tv_status);

		batchGrid = (ExpandGridView) findViewById(R.id.eg_batch);
		batchAdapter = new ParentProfileBatchAdapter(context, batches);
		batchGrid.setAdapter(batchAdapter);

		feedbackList = (ExpandableHeightListView) findViewById(R.id.lv_feedback);
		feedbackList.setExpanded(true);
		feedbackAdapter = new RichtextAdapter(context, feedbacks);
		feedbackList.setAdapter(feedbackAdapter);

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Only the pull-down gesture is enabled, because this screen makes a single profile
		// request with no paging.
		refreshScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		refreshScroll.setOnRefreshListener(new FensavelParentRefreshListener(this));

		// Taps on the batch grid go to a listener built with this activity.
		batchGrid.setOnItemClickListener(new FensavelParentItemClickListener(this));
	}

	private void requestProfile() {
		HashMap<String, String> params = new HashMap<>();
		params.put("pid", pid + "");
		new ApiClient(this).postUrl(params, "http://www.sample-host.example/API/index.php?r=fensavel/parentProfile", new FensavelParentCallback(this));
	}

	public static void reloadProfile(FensavelParentProfileActivity activity) {
		activity.requestProfile();
	}

	public static void refreshViews(FensavelParentProfileActivity activity) {
		activity.fillViews();
	}

	/**
	 * It can run more than once, and each run overwrites the texts and images.
	 */
	private void fillViews() {
		titleView.setText(parent.getName());
		Glide.with(context).load(ImageUrls.rawImageUrl(parent.getCover_image())).into(bannerView);
		breederNameView.setText(parent.getName());
		speciesView.setText(parent.getSpecies_name());

		birthView.setText(parent.getBirthday());

		// The rich-text list is notified on every fill, whether or not it has entries.
		feedbackAdapter.notifyDataSetChanged();

		// A gender value of 1 gets the male icon; any other value, 0 included, gets the female
		// icon.
		if (parent.getGender() == 1) {
			genderImage.setImageResource(R.drawable.ic_cat_male);
		}
		else {
			genderImage.setImageResource(R.drawable.ic_cat_female);
		}
		// The retired marker is only ever made visible here, never hidden, so once a fill with
		// is_retire 1 has run, it stays shown.
		if (parent.getIs_retire() == 1) {
			statusView.setVisibility(View.VISIBLE);
		}

		// The child-batch section only appears when batches is non-empty, and a later fill with an
		// empty list does not hide it again.
		if (batches.size() > 0) {
			findViewById(R.id.rl_child).setVisibility(View.VISIBLE);
			batchAdapter.notifyDataSetChanged();
		}
	}

}
