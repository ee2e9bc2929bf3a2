/*
 * Lists the mating listings of one user in pages keyed by last_id; the user is taken from the
 * p_uid extra, or the signed-in user when it is absent. When that uid differs from the signed-in
 * user, the create button is hidden and the title changes. loadList posts last_id and p_uid, and
 * MatingUserRequestCallback handles the reply. The refresh and item-click listeners call back
 * through doLoadList and the public fields. Creating a listing opens MatingEditActivity for a
 * result, and an OK result reloads from the first page.
 */
package com.dravodor.mobile.activity.service.mating;

import android.support.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.MatingInfo;
import com.dravodor.mobile.bean.UserInfo;
import com.dravodor.mobile.view.ExpandableHeightListView;
import com.dravodor.mobile.view.PageEmptyView;

import app.adapter.MatingInfoAdapter;
import app.api.ApiClient;
import app.base.BaseActivity;
import app.mating.MatingUserItemClickListener;
import app.mating.MatingUserRefreshListener;
import app.mating.MatingUserRequestCallback;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatingUserActivity extends BaseActivity implements View.OnClickListener {

	public static final int REQUEST_CREATE = 1001;
	
	public Context context;
	
	/**
	 * Paging cursor sent as last_id; a refresh resets it to 0 so the first page is requested.
	 */
	public int lastId = 0;
	public int userId;
	
	public UserInfo currentUser;
	public PageEmptyView emptyView;
	public PullToRefreshScrollView scrollView;
	public ExpandableHeightListView matingListView;
	public TextView createButton;
	public TextView titleText;
	
	public List<MatingInfo> matingList = new ArrayList<MatingInfo>();
	public MatingInfoAdapter adapter;
	
	// Static entry point used by the callback classes
	public static void doLoadList(MatingUserActivity activity, boolean refresh) {
		activity.loadList(refresh);
	}
	
	private void initViews() {
		context = this;
		currentUser = YMApplication.getInstance().getUserInfo();
		// currentUser is dereferenced for the default uid, so this screen needs stored user info
		// to be present.
		userId = getIntent().getIntExtra("p_uid", currentUser.getUid());
		scrollView = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		matingListView = (ExpandableHeightListView) findViewById(R.id.lv_mating);
		createButton = (TextView) findViewById(R.id.btn_create);
		emptyView = (PageEmptyView) findViewById(R.id.pg_view);
		titleText = (TextView) findViewById(R.id.tv_page_title);
		
		matingListView.setExpanded(true);
		scrollView.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new MatingInfoAdapter(context, matingList);
		matingListView.setAdapter(adapter);
		scrollView.setOnRefreshListener(new MatingUserRefreshListener(MatingUserActivity.this));
		matingListView.setOnItemClickListener(new MatingUserItemClickListener(MatingUserActivity.this));
		createButton.setOnClickListener(this);
		// Another user's list is read-only: the create button is hidden and the title names it as
		// theirs.
		if (currentUser.getUid() != userId) {
			createButton.setVisibility(View.GONE);
			titleText.setText("Ta的配种信息");
		}
	}

	private void loadList(boolean refresh) {
		if (refresh) {
			// matingList is the adapter's own list, so clearing it and notifying empties the view
			// before the new page arrives.
			matingList.clear();
			adapter.notifyDataSetChanged();
			lastId = 0;
		}
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("last_id", "" + lastId);
		// The uid chosen in initViews, which is not necessarily the signed-in user's.
		params.put("p_uid", "" + userId);
		String url = "https://www.matingapp.example/API/index.php?r=mating/user";
		ApiClient ac = new ApiClient(MatingUserActivity.this);
		ac.postUrl(params, url, new MatingUserRequestCallback(MatingUserActivity.this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mating_my);
		initViews();
		loadList(true);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			@Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CREATE) {
				loadList(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_create) {
			// With REQUEST_CREATE, onActivityResult reloads the list after a successful save.
			startActivityForResult(new Intent(context, MatingEditActivity.class), REQUEST_CREATE);
		}
	}
	
}
