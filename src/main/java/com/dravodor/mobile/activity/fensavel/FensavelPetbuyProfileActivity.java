/*
 * Shows one pet-for-sale profile, identified by the "pid" intent extra. onCreate inflates the
 * layout and wires the views in initViews, then sends two independent POST requests: one for the
 * profile and one for the first page of notes. The response, refresh and item-click handlers live
 * in other classes and reach back through the public static forwarders and public fields.
 * showPetbuyProfile reads petbuyInfo, fatherInfo and motherInfo without null checks, so all three
 * must be assigned before it runs. A touch listener swaps between the floating back/share buttons
 * and the solid header as the scroll position crosses 150dp.
 */
package com.dravodor.mobile.activity.fensavel;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.view.CatInfoTag;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PetInfoBasic;
import com.dravodor.mobile.view.PetInfoTitle;
import com.dravodor.mobile.view.price.PriceView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.fensavel.callback.FensavelPetbuyProfileRefreshListener;
import app.fensavel.callback.FensavelPetbuyProfileItemClickListener;
import app.fensavel.callback.CopyWeixinCallback;
import app.fensavel.callback.FensavelPetbuyProfileCallback;
import app.fensavel.callback.FensavelPetbuyNoteCallback;
import app.base.BaseActivity;
import app.adapter.NoteAdapter;
import app.adapter.BatchPetbuyAdapter;
import app.api.ApiClient;
import app.util.Navigator;
import app.util.ImageUrls;
import app.util.UiUtil;
import app.util.DensityUtil;
import app.ui.dialog.OptionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelPetbuyProfileActivity extends BaseActivity implements
		OnClickListener {

	public RelativeLayout headerLayout, backLayout;
	public RelativeLayout shareLayout;
	public ImageView shareIcon;

	public TextView breederSayText;
	public TextView fatherNameText, motherNameText;
	public ImageView motherImage, fatherImage;
	// Info
	public PetInfoTitle parentTitle, basicTitle, breederSayTitle, batchTitle;
	public Context context;
	public CatInfoTag infoTag;
	public ImageView coverImage;
	public PriceView priceView;
	public PetInfoBasic basicInfoView;

	/**
	 * batchAdapter is built on this exact list instance, so the grid only sees items added to or
	 * removed from this object; assigning a new list to the field would leave the adapter showing
	 * the old one.
	 */
	public List<PetbuyInfo> petbuyList = new ArrayList<PetbuyInfo>();

	public PullToRefreshScrollView refreshScroll;
	// feedback
	public ExpandableHeightListView feedbackListView;
	public NoteAdapter feedbackAdapter;
	/**
	 * feedbackAdapter holds this same instance, so loadNotes clears it in place rather than
	 * replacing it.
	 */
	public List<PetbuyNote> notes = new ArrayList<PetbuyNote>();

	public ExpandGridView batchGrid;
	public BatchPetbuyAdapter batchAdapter;

	public PetbuyInfo petbuyInfo;
	public PetParent motherInfo, fatherInfo;
	public BreederInfo breederInfo;

	/**
	 * Paging cursor sent as "last_date". loadNotes resets it to 0 on refresh and never advances
	 * it, so loading a later page depends on this public field being updated before
	 * loadNotes(false) is called.
	 */
	public int lastDate;
	/**
	 * Falls back to 0 when the intent carries no "pid"; both the profile request and the notes
	 * request send this value.
	 */
	public int petbuyId;

	// Entry points used by the refresh listener and the response callbacks
	public static void requestPetbuyProfile(FensavelPetbuyProfileActivity activity) {
		// The instance methods are private, so these public statics are the only way the listener
		// and callback classes can trigger them.
		activity.requestPetbuyProfile();
	}

	public static void showPetbuyProfile(FensavelPetbuyProfileActivity activity) {
		activity.showPetbuyProfile();
	}

	/**
	 * refresh true clears the notes and restarts from the first page; false keeps the current
	 * notes and requests from the current lastDate.
	 */
	public static void loadNotes(FensavelPetbuyProfileActivity activity, boolean refresh) {
		activity.loadNotes(refresh);
	}

	/**
	 * Must run after setContentView, because every findViewById here needs the inflated layout,
	 * and before any request, because the callbacks use the adapters created here.
	 */
	private void initViews() {
		context = this;
		petbuyId = getIntent().getIntExtra("pid", 0);

		coverImage = (ImageView) findViewById(R.id.iv_cover);
		headerLayout = (RelativeLayout) findViewById(R.id.rl_header);
		backLayout = (RelativeLayout) findViewById(R.id.rl_back_sim);
		shareLayout = (RelativeLayout) findViewById(R.id.rl_share_sim);
		shareIcon = (ImageView) findViewById(R.id.iv_share);

		infoTag = (CatInfoTag) findViewById(R.id.cv_info_tag);
		priceView = (PriceView) findViewById(R.id.pv_price);
		batchGrid = (ExpandGridView) findViewById(R.id.eg_batch);
		batchTitle = (PetInfoTitle) findViewById(R.id.pt_batch);
		motherNameText = (TextView) findViewById(R.id.tv_mother_name);
		fatherNameText = (TextView) findViewById(R.id.tv_father_name);
		motherImage = (ImageView) findViewById(R.id.iv_pet_mother);
		fatherImage = (ImageView) findViewById(R.id.iv_pet_father);

		// setOnClickListener
		findViewById(R.id.rl_father).setOnClickListener(this);
		findViewById(R.id.rl_mother).setOnClickListener(this);
		// The adapter is bound to petbuyList before any data arrives; showPetbuyProfile later only
		// resizes the grid and notifies it.
		batchAdapter = new BatchPetbuyAdapter(context, petbuyList);
		batchGrid.setAdapter(batchAdapter);
		// petinfo
		basicTitle = (PetInfoTitle) findViewById(R.id.pt_basic);
		parentTitle = (PetInfoTitle) findViewById(R.id.pt_pet_parent);
		breederSayTitle = (PetInfoTitle) findViewById(R.id.pt_breeder_say);
		basicInfoView = (PetInfoBasic) findViewById(R.id.pb_basic);
		breederSayText = (TextView) findViewById(R.id.tv_breeder_say);
		feedbackListView = (ExpandableHeightListView) findViewById(R.id.lv_feedback);
		feedbackListView.setExpanded(true);
		feedbackAdapter = new NoteAdapter(context, notes);
		feedbackListView.setAdapter(feedbackAdapter);

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// BOTH lets a pull from either the top or the bottom fire the same refresh listener.
		refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
		// Attached to the inner scroll view, not the wrapper, so getScrollY in the listener reads
		// the real content offset.
		refreshScroll.getRefreshableView().setOnTouchListener(
				new PetbuyHeaderScrollListener());
		refreshScroll
				.setOnRefreshListener(new FensavelPetbuyProfileRefreshListener(
						this));

		batchGrid.setOnItemClickListener(new FensavelPetbuyProfileItemClickListener(
				this));
		UiUtil.setViewHeightRatio(context, coverImage, 1, 0.75d);
		findViewById(R.id.rl_contact).setOnClickListener(this);
	}

	/**
	 * Sends the pet id as a decimal string; a new ApiClient is made for each call, and the result
	 * is delivered to a callback that holds this activity.
	 */
	private void requestPetbuyProfile() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", petbuyId + "");

		ApiClient client = new ApiClient(this);
		String path = "http://api.breeder-app.example/API/index.php?r=fensavel/petbuyProfile";
		client.postUrl(params, path, new FensavelPetbuyProfileCallback(this));
	}

	/**
	 * Remembers which header set is showing, so visibility changes only when the threshold is
	 * crossed rather than on every move event. It starts true, so moves above 150dp do nothing
	 * until the header has first been shown.
	 */
	public boolean headerHidden = true;

	// Shows the solid header once the content is scrolled past the cover area
	private class PetbuyHeaderScrollListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				break;
			// Only finger movement is checked; a fling that keeps scrolling after ACTION_UP does
			// not update the header until the next move event.
			case MotionEvent.ACTION_MOVE:
				int scrollHeight = v.getScrollY();
				// Below the threshold the floating back and share buttons show; at or past it the
				// solid header and its share icon take over.
				if (scrollHeight < DensityUtil.dpToPx(context, 150)) {
					if (!headerHidden) {
						headerLayout.setVisibility(View.GONE);
						shareLayout.setVisibility(View.VISIBLE);
						backLayout.setVisibility(View.VISIBLE);

						shareIcon.setVisibility(View.GONE);
						headerHidden = true;
					}
				} else {
					if (headerHidden) {
						headerLayout.setVisibility(View.VISIBLE);

						backLayout.setVisibility(View.GONE);
						shareLayout.setVisibility(View.GONE);

						shareIcon.setVisibility(View.VISIBLE);
						headerHidden = false;
					}
				}

				break;
			}
			// Returning false leaves the event unconsumed, so the scroll view still scrolls
			// normally.
			return false;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensavel_petbuy_profile);
		initViews();
		// The profile and notes requests go out together, so their responses can arrive in either
		// order.
		requestPetbuyProfile();
		loadNotes(true);
	}

	private void showPetbuyProfile() {
		Glide.with(context)
				.load(ImageUrls.rawImageUrl(petbuyInfo.getCover_image()))
				.into(coverImage);
		// The price is shown only for status 0; for any other status priceView keeps whatever
		// visibility the layout gives it.
		if (petbuyInfo.getStatus() == 0) {
			priceView.setVisibility(View.VISIBLE);
			priceView.setLargePrice(petbuyInfo.getSell_price(), 0);
		}
		infoTag.setData(petbuyInfo);
		breederSayTitle.setData("繁育人说");
		basicTitle.setData("基本信息");
		parentTitle.setData("父母信息");
		basicInfoView.setData(petbuyInfo);
		breederSayText.setText(petbuyInfo.getDescription());
		Glide.with(context)
				.load(ImageUrls.rawImageUrl(fatherInfo.getCover_image()))
				.into(fatherImage);
		Glide.with(context)
				.load(ImageUrls.rawImageUrl(motherInfo.getCover_image()))
				.into(motherImage);
		// Each parent's name is shown followed by a fixed suffix that labels the father or the
		// mother.
		fatherNameText.setText(fatherInfo.getName() + "（父亲）");
		motherNameText.setText(motherInfo.getName() + "（母亲）");

		// With an empty list the batch title and grid are left as the layout sets them.
		if (petbuyList.size() > 0) {
			batchTitle.setVisibility(View.VISIBLE);
			batchTitle.setData("同窝猫咪");
			batchGrid.setVisibility(View.VISIBLE);
			// The column count is the list size capped at 4, and the width is 80dp per column. For
			// example, 6 pets give 4 columns at 320dp, and 2 pets give 2 columns at 160dp. The
			// cast assumes the grid's parent is a LinearLayout.
			int colCount = petbuyList.size();
			if (petbuyList.size() > 4)
				colCount = 4;
			batchGrid.setNumColumns(colCount);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) batchGrid
					.getLayoutParams();
			params.width = colCount * DensityUtil.dpToPx(context, 80);
			batchGrid.setLayoutParams(params);
			batchAdapter.notifyDataSetChanged();
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_contact:
			// The contact row is tappable before the profile has loaded, so a null breederInfo
			// makes the tap do nothing.
			if (breederInfo == null)
				break;
			Dialog dialog = OptionDialog.breederWeixinDialog(context,
					breederInfo.getContact_weixin(), new CopyWeixinCallback(
							this));
			dialog.show();
			break;
		case R.id.rl_father:
			// The parent pid comes from the loaded PetParent; before the profile arrives a tap
			// does nothing.
			if (fatherInfo != null)
				Navigator.openFensavelParentProfile(context, fatherInfo.getPid());
			break;
		case R.id.rl_mother:
			if (motherInfo != null)
				Navigator.openFensavelParentProfile(context, motherInfo.getPid());
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void loadNotes(boolean refresh) {
		if (refresh) {
			// The adapter is notified immediately, so old notes disappear before the new response
			// arrives.
			notes.clear();
			feedbackAdapter.notifyDataSetChanged();
			lastDate = 0;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_date", lastDate + "");
		// node_type is always "0" and node_id is the pet id, so only this pet's notes are
		// requested.
		params.put("node_type", "0");
		params.put("node_id", petbuyId + "");

		ApiClient client = new ApiClient(this);
		String path = "http://api.breeder-app.example/API/index.php?r=breeder/noteList";
		client.postUrl(params, path, new FensavelPetbuyNoteCallback(this));
	}
}
