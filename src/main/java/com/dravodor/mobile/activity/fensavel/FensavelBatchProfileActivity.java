/*
 * Shows one batch's profile: its cover, birthday, species, description and count, its two parent
 * pets, its purchase entries and a paged list of notes. onCreate sets up the views and then sends
 * two independent requests, one for the profile and one for the first page of notes, each answered
 * through its own callback object built with this activity. fillViews, reached through the static
 * refreshViews, paints the profile fields from the batch, mother, father and petbuys fields, so
 * these must hold data first. reloadProfile and refreshNotes let other classes repeat the
 * requests, because the underlying methods are private.
 */
package com.dravodor.mobile.activity.fensavel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.PetBatch;
import com.dravodor.mobile.bean.PetParent;
import com.dravodor.mobile.bean.PetbuyInfo;
import com.dravodor.mobile.bean.PetbuyNote;
import com.dravodor.mobile.view.ExpandGridView;
import com.dravodor.mobile.view.ExpandableHeightListView;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import app.base.BaseActivity;
import app.adapter.BatchPetbuyAdapter;
import app.api.ApiClient;
import app.fensavel.callback.BatchProfileCopyWeixinListener;
import app.fensavel.callback.BatchProfileItemClickListener;
import app.fensavel.callback.BatchProfileNotesResponseCallback;
import app.fensavel.callback.BatchProfileRefreshListener;
import app.fensavel.callback.BatchProfileResponseCallback;
import app.adapter.NoteAdapter;
import app.util.Navigator;
import app.util.ImageUrls;
import app.ui.dialog.OptionDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FensavelBatchProfileActivity extends BaseActivity implements View.OnClickListener {

	public Context context;

	public PullToRefreshScrollView refreshScroll;

	public TextView titleView, birthView, countView, descView, speciesView;
	public TextView motherNameView, fatherNameView;
	public ImageView bannerView, fatherImage, motherImage;
	public ExpandGridView petbuyGrid;

	public ExpandableHeightListView feedbackList;

	public List<PetbuyInfo> petbuys = new ArrayList<>();
	public List<PetbuyNote> notes = new ArrayList<>();

	/**
	 * These fields are only read in this class, never assigned. onClick tolerates null, but
	 * fillViews dereferences them directly.
	 */
	public PetParent mother, father;
	public PetBatch batch;
	public BreederInfo breeder;

	/**
	 * batchId is the "bid" extra and is 0 when absent. lastDate is the notes paging cursor sent as
	 * last_date and is reset to 0 on cleared loads.
	 */
	public int batchId, lastDate;

	public BatchPetbuyAdapter petbuyAdapter;
	public NoteAdapter feedbackAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fensavel_batch_profile);

		initViews();

		// The profile request and the first notes page are separate requests, and each result goes
		// to its own callback.
		requestProfile();

		loadNotes(true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		// mother, father and breeder are only set once the profile response arrives, so taps
		// before then are ignored.
		switch (v.getId()) {
			case R.id.rl_mother:
				if (mother != null) Navigator.openFensavelParentProfile(context, mother.getPid());
				break;
			case R.id.rl_father:
				if (father != null) Navigator.openFensavelParentProfile(context, father.getPid());
				break;
			case R.id.rl_contact:
				if (breeder != null) OptionDialog.breederWeixinDialog(context, breeder.getContact_weixin(), new BatchProfileCopyWeixinListener(this)).show();
				break;
			default:
				break;
		}
	}

	private void initViews() {
		context = this;

		batchId = getIntent().getIntExtra("bid", 0);

		titleView = (TextView) findViewById(R.id.tv_title);
		birthView = (TextView) findViewById(R.id.tv_batch_birth);
		speciesView = (TextView) findViewById(R.id.tv_batch_species);
		bannerView = (ImageView) findViewById(R.id.iv_banner);
		descView = (TextView) findViewById(R.id.tv_batch_des);
		countView = (TextView) findViewById(R.id.tv_batch_count);

		petbuyGrid = (ExpandGridView) findViewById(R.id.eg_petbuy);


		motherNameView = (TextView) findViewById(R.id.tv_mother_name);
		fatherNameView = (TextView) findViewById(R.id.tv_father_name);
		motherImage = (ImageView) findViewById(R.id.iv_pet_mother);
		fatherImage = (ImageView) findViewById(R.id.iv_pet_father);

		petbuyAdapter = new BatchPetbuyAdapter(context, petbuys);
		petbuyGrid.setAdapter(petbuyAdapter);
		// Only the parent rows get the click listener at setup. The contact row is wired in
		// fillViews, so it does nothing until the profile has been painted.
		findViewById(R.id.rl_father).setOnClickListener(this);
		findViewById(R.id.rl_mother).setOnClickListener(this);

		feedbackList = (ExpandableHeightListView) findViewById(R.id.lv_feedback);
		feedbackList.setExpanded(true);
		feedbackAdapter = new NoteAdapter(context, notes);
		feedbackList.setAdapter(feedbackAdapter);

		refreshScroll = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		// Both pull directions are enabled on one listener.
		refreshScroll.setMode(PullToRefreshBase.Mode.BOTH);
		refreshScroll.setOnRefreshListener(new BatchProfileRefreshListener(this));
		petbuyGrid.setOnItemClickListener(new BatchProfileItemClickListener(this));
	}

	private void requestProfile() {
		HashMap<String, String> params = new HashMap<>();
		params.put("bid", batchId + "");
		new ApiClient(this).postUrl(params, "http://www.sample-host.example/API/index.php?r=fensavel/batchProfile", new BatchProfileResponseCallback(this));
	}

	/**
	 * These static wrappers are the outside entry points, since requestProfile, fillViews and
	 * loadNotes are private.
	 */
	public static void reloadProfile(FensavelBatchProfileActivity activity) {
		activity.requestProfile();
	}

	public static void refreshViews(FensavelBatchProfileActivity activity) {
		activity.fillViews();
	}

	/**
	 * Precondition: batch, father and mother are non-null. Running it again simply overwrites
	 * every text and image.
	 */
	private void fillViews() {

		titleView.setText("窝次详情");
		// The batch banner goes through url5v3, while the parent photos below go through
		// rawImageUrl.
		Glide.with(context).load(ImageUrls.url5v3(batch.getCover_image())).into(bannerView);
		// Concatenating with "" turns the birthday into a String whatever its type. This matters
		// because an int passed straight to setText would be read as a string resource id.
		birthView.setText(batch.getBirthday() + "");
		speciesView.setText(batch.getSpecies_name());
		descView.setText(batch.getDescription());
		// The count gets a fixed suffix; for example, a count of 4 is shown as "4" followed by
		// that suffix.
		countView.setText(batch.getCat_count() + "只");

		Glide.with(context).load(ImageUrls.rawImageUrl(father.getCover_image())).into(fatherImage);
		Glide.with(context).load(ImageUrls.rawImageUrl(mother.getCover_image())).into(motherImage);
		fatherNameView.setText(father.getName() + "（父亲）");
		motherNameView.setText(mother.getName() + "（母亲）");

		// The purchase section is only made visible when entries exist. With an empty list, the
		// adapter is not notified and the section keeps whatever visibility the layout gives it.
		if (petbuys.size() > 0) {
			findViewById(R.id.ll_petbuy).setVisibility(View.VISIBLE);
			petbuyAdapter.notifyDataSetChanged();
		}

		// Setting the listener again on a later fill just replaces the earlier one.
		findViewById(R.id.rl_contact).setOnClickListener(this);
	}

	/**
	 * A cleared load empties notes, notifies the adapter and restarts from last_date 0. Otherwise
	 * it continues from the current lastDate.
	 */
	private void loadNotes(boolean clear) {
		if (clear) {
			notes.clear();
			feedbackAdapter.notifyDataSetChanged();
			lastDate = 0;
		}
		HashMap<String, String> params = new HashMap<>();
		params.put("last_date", lastDate + "");
		// Notes are asked for by node rather than by bid. For example, batch 12 on a fresh load
		// sends last_date "0", node_type "1" and node_id "12".
		params.put("node_type", "1");
		params.put("node_id", batchId + "");

		new ApiClient(this).postUrl(params, "http://www.sample-host.example/API/index.php?r=breeder/noteList", new BatchProfileNotesResponseCallback(this));
	}

	public static void refreshNotes(FensavelBatchProfileActivity activity, boolean clear) {
		activity.loadNotes(clear);
	}
}
