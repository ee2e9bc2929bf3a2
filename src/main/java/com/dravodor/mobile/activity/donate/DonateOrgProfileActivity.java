/*
 * Shows one organisation's profile, loaded with the orgInfo request for the oid extra. The fetch
 * hands the response to an OrgProfileCallback that holds this activity. bindProfileAndShow then
 * fills the name, balance, description and cover from the org field. org must be assigned before
 * binding, because bindProfile reads it with no null check. Pull-to-refresh calls back through
 * reloadProfile, and both action buttons only show a toast.
 */
package com.dravodor.mobile.activity.donate;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.DonateOrg;
import com.dravodor.mobile.view.CircleImageView;

import app.base.BaseActivity;
import app.donate.callback.OrgProfileCallback;
import app.donate.callback.OrgProfileRefreshListener;
import app.api.ApiClient;
import app.util.ImageUrls;
import app.util.UiUtil;
import com.bumptech.glide.Glide;

import java.util.HashMap;

public class DonateOrgProfileActivity extends BaseActivity implements View.OnClickListener {
	public Context context;
	public TextView nameView;
	public CircleImageView coverView;
	/**
	 * Assigned from outside this class; bindProfile dereferences it directly.
	 */
	public DonateOrg org;
	public TextView balanceView;
	public TextView descriptionView;
	public int oid;
	public PullToRefreshScrollView scrollWrap;
	public TextView titleView;

	/**
	 * A static wrapper so outside code can repeat the private orgInfo request.
	 */
	public static void reloadProfile(DonateOrgProfileActivity activity) {
		activity.fetchProfile();
	}
	
	private void fetchProfile() {
		HashMap<String, String> params = new HashMap<>();
		params.put("oid", "" + oid);
		
		ApiClient client = new ApiClient(this);
		client.postUrl(params, "http://www.appserver.example/API/index.php?r=donate/orgInfo", new OrgProfileCallback(this));
	}
	
	/**
	 * A static wrapper for the private bind step, for code that has already stored a DonateOrg in
	 * org.
	 */
	public static void bindProfileAndShow(DonateOrgProfileActivity activity) {
		activity.bindProfile();
	}
	
	private void initViews() {
		context = this;
		// Defaults to 0 when no oid extra is present, and that 0 is then sent to orgInfo as "0".
		oid = getIntent().getIntExtra("oid", 0);
		
		scrollWrap = (PullToRefreshScrollView) findViewById(R.id.scroll_wrap);
		scrollWrap.setMode(PullToRefreshBase.Mode.BOTH);
		scrollWrap.setOnRefreshListener(new OrgProfileRefreshListener(this));
		
		titleView = (TextView) findViewById(R.id.tv_page_title);
		balanceView = (TextView) findViewById(R.id.tv_balance);
		nameView = (TextView) findViewById(R.id.tv_title);
		descriptionView = (TextView) findViewById(R.id.tv_description);
		coverView = (CircleImageView) findViewById(R.id.iv_cover);
		
		findViewById(R.id.btn_use).setOnClickListener(this);
		findViewById(R.id.btn_earn).setOnClickListener(this);
	}
	
	private void bindProfile() {
		// The page title is set here rather than in initViews, so it appears only once a profile
		// has been bound.
		titleView.setText("项目主页");
		
		nameView.setText(org.getName());
		// Concatenating with "" turns the balance value into text whatever its numeric type; a
		// balance of 12.5 shows "12.5".
		balanceView.setText("" + org.getMoney_blance());
		descriptionView.setText(org.getDescription());
		
		// Glide loads the thumbnail form of the cover image URL into the round image view.
		Glide.with(context).load(ImageUrls.thumbUrl(org.getCover_image())).into(coverView);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donate_org_detail);
		initViews();
		fetchProfile();
	}

	@Override
	public void onClick(View v) {
		// Both buttons give the same toast and open no other screen.
		switch (v.getId()) {
		case R.id.btn_use:
			UiUtil.showToast(context, "加紧开发中,即将开放");
			break;
		case R.id.btn_earn:
			UiUtil.showToast(context, "加紧开发中,即将开放");
			break;
		default:
			break;
		}
	}
}
