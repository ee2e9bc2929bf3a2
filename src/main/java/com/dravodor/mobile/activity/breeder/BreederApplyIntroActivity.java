/*
 * onCreate sets the layout, and initViews wires both choice rows to this activity. onClick maps
 * each row id to a type number, and openApplyType starts BreederApplyActivity with that number.
 */
package com.dravodor.mobile.activity.breeder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;

import app.base.BaseActivity;

/**
 * Before applying to become a breeder: the user picks a cattery (type 1) or a personal breeder
 * (type 2), and the application form opens for that type.
 */
public class BreederApplyIntroActivity extends BaseActivity implements View.OnClickListener {
	public Context context;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_breeder_apply_intro);
		initViews();
	}

	/**
	 * The chosen type is passed as the "type" extra; this chooser leaves the back stack.
	 */
	private void openApplyType(final int type) {
		startActivity(new Intent(context, BreederApplyActivity.class).putExtra("type", type));
		finish();
	}

	private void initViews() {
		// context must be set before any click, since openApplyType builds its Intent from it.
		context = this;

		findViewById(R.id.ll_apply_cattery).setOnClickListener(this);
		findViewById(R.id.ll_apply_personal).setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		// Other ids match no case and do nothing; only the two rows registered in initViews send
		// clicks here.
		switch (v.getId()) {
		case R.id.ll_apply_cattery:
			openApplyType(1);
			break;
		case R.id.ll_apply_personal:
			openApplyType(2);
			break;
		}
	}
}
