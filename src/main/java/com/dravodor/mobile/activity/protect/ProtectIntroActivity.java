/*
 * Entry screen with two choices: the personal row opens ProtectMainActivity and the organisation
 * row opens ProtectApplyIntroActivity. This screen never calls finish, so it stays on the back
 * stack after either choice and Back returns to it.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;

import app.base.BaseActivity;

public class ProtectIntroActivity extends BaseActivity implements View.OnClickListener {
	public Context context;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_protect_intro);
		initViews();
	}

	private void initViews() {
		context = this;

		findViewById(R.id.rl_personal).setOnClickListener(this);
		findViewById(R.id.rl_org).setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.rl_personal:
			startActivity(new Intent(context, ProtectMainActivity.class));
			break;
		case R.id.rl_org:
			startActivity(new Intent(context, ProtectApplyIntroActivity.class));
			break;
		}
	}
}
