/*
 * Lets the user choose between two application types and forwards the choice to
 * ProtectApplyActivity as the int extra type: ll_new sends 1 and ll_base sends 2.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;

import app.base.BaseActivity;

public class ProtectApplyIntroActivity extends BaseActivity implements View.OnClickListener {
	public Context context;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_protect_apply_intro);
		initViews();
	}

	/**
	 * Calling finish() removes this chooser from the back stack, so going back from the form skips
	 * it.
	 */
	private void openApplyType(final int type) {
		startActivity(new Intent(context, ProtectApplyActivity.class).putExtra("type", type));
		finish();
	}

	private void initViews() {
		context = this;

		findViewById(R.id.ll_new).setOnClickListener(this);
		findViewById(R.id.ll_base).setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.ll_new:
			openApplyType(1);
			break;
		case R.id.ll_base:
			openApplyType(2);
			break;
		}
	}
}
