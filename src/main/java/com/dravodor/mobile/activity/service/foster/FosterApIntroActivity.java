/*
 * Shows the foster application intro page with a single action button that opens
 * FosterApplyActivity and closes this page; the current user info is read during setup.
 */
package com.dravodor.mobile.activity.service.foster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.YMApplication;
import com.dravodor.mobile.bean.UserInfo;

import app.base.BaseActivity;

/**
 * 寄养申请引导页
 */
public class FosterApIntroActivity extends BaseActivity implements View.OnClickListener{

	public Context context;

	public UserInfo userInfo;

	public TextView actionButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_foster_ap_intro);
		initViews();

	}

	@Override
	public void onResume() {

		super.onResume();

	}

	private void initViews() {

		context = this;
		userInfo = YMApplication.getInstance().getUserInfo();
        actionButton = (TextView) findViewById(R.id.btn_action);
        actionButton.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		    case R.id.btn_action://点击去申请寄养岗位
		    	// Calling finish() after starting the application screen removes this page from
		    	// the back stack, so pressing back from there does not return to the intro.
		    	startActivity(new Intent(context, FosterApplyActivity.class));
                finish();
                break;
        }

	}

}
