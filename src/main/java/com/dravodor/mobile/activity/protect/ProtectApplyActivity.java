/*
 * Collects a volunteer application. On creation it builds the form, then posts the application
 * type to the info endpoint with an ApplyCallback holding this activity. A later submit posts the
 * type, intro, contact and chosen city with a SubmitCallback. The city and the real-name check
 * come back from child activities started for a result: onActivityResult fills cityCode, cityName
 * and identified, and submitApply reads those fields. setFormMode, reachable from other classes
 * through applyFormMode, switches between formLayout and fillLayout.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravodor.mobile.R;
import com.dravodor.mobile.activity.common.CityChooseActivity;
import com.dravodor.mobile.view.FormItemView;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.mall.products.ApplyCallback;
import app.mall.products.SubmitCallback;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.HashMap;

public class ProtectApplyActivity extends BaseActivity implements View.OnClickListener {
	public Context context;
	public TextView applyButton, cityNameView;
	/**
	 * Both are empty until the city picker returns RESULT_OK. submitApply tests only cityName, and
	 * cityCode is sent as whatever the picker returned.
	 */
	public String cityCode = "", cityName = "";
	public FormItemView intro, contact;
	public LinearLayout formLayout, fillLayout;
	/**
	 * onActivityResult uses these codes to tell the city picker's reply from the identity screen's
	 * reply.
	 */
	public static final int REQUEST_CODE_CITY = 1001, REQUEST_CODE_IDENTIFY = 1002;
	/**
	 * This is set only when the identity screen returns RESULT_OK and is never reset here, so one
	 * success unlocks submission for the life of this activity.
	 */
	public boolean identified = false;

	/**
	 * Mode 0 shows formLayout and hides fillLayout; any other value, for example 1 or -1, does the
	 * opposite.
	 */
	private void setFormMode(final int mode) {
		if (mode == 0) {
			formLayout.setVisibility(View.VISIBLE);
			fillLayout.setVisibility(View.GONE);
		} else {
			formLayout.setVisibility(View.GONE);
			fillLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_protect_apply);
		initViews();
		loadApplyInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The checks run in a fixed order and stop at the first failure: both answers filled, then a
	 * city chosen, then identity confirmed. Only after all three pass is the loading indicator
	 * shown and the request posted, so a failed check never leaves loading on screen.
	 */
	private void submitApply() {
		if (StringUtil.isEmpty(intro.getAnswer()) || StringUtil.isEmpty(contact.getAnswer())) {
			UiUtil.showToast(context, "请填写完整信息");
		} else if (StringUtil.isEmpty(cityName)) {
			UiUtil.showToast(context, "请选择城市");
		} else if (!identified) {
			UiUtil.showToast(context, "请完成实名认证");
		} else {
			showLoading();

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("type", applyType());
			params.put("intro", intro.getAnswer());
			params.put("contact", contact.getAnswer());
			params.put("city_code", cityCode);
			params.put("city_name", cityName);

			new ApiClient(this).postUrl(params, "https://www.server.example/API/index.php?r=welfare/volApplyUpdate", new SubmitCallback(this));
		}
	}

	private void loadApplyInfo() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("type", applyType());

		new ApiClient(this).postUrl(params, "https://www.server.example/API/index.php?r=welfare/volApplyInfo", new ApplyCallback(this));
	}

	/**
	 * Reads the int extra type, defaulting to 1 when it is absent, as when ProtectMainActivity's
	 * join button starts this screen. The result is a string such as "2" for the request
	 * parameters.
	 */
	private String applyType() {
		return "" + getIntent().getIntExtra("type", 1);
	}

	/**
	 * context must be assigned first, because onClick and submitApply pass it to intents and
	 * toasts.
	 */
	private void initViews() {
		context = this;

		cityNameView = (TextView) findViewById(R.id.tv_city_name);
		intro = (FormItemView) findViewById(R.id.af_intro);
		contact = (FormItemView) findViewById(R.id.af_contact);
		applyButton = (TextView) findViewById(R.id.btn_apply);
		formLayout = (LinearLayout) findViewById(R.id.ll_form);
		fillLayout = (LinearLayout) findViewById(R.id.ll_fill);

		intro.setQuestion("个人简介", "请填写您的职业，是否有流浪动物救助经历（如果有请简单介绍）");
		contact.setQuestion("联系方式", "请填写您的微信号");

		applyButton.setOnClickListener(this);
		findViewById(R.id.rl_city).setOnClickListener(this);
		findViewById(R.id.rl_identify).setOnClickListener(this);
	}

	/**
	 * This static entry point lets other classes switch the layout of a given instance through the
	 * private setFormMode.
	 */
	public static void applyFormMode(final ProtectApplyActivity which, final int mode) {
		which.setFormMode(mode);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any other result, such as a cancelled picker, leaves the stored city and identity state
		// unchanged.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_CITY) {
				cityName = data.getStringExtra("city_name");
				cityCode = data.getStringExtra("city_code");
				cityNameView.setText(cityName);
			} else if (requestCode == REQUEST_CODE_IDENTIFY) {
				identified = true;
				// Makes the tv_identify view visible as on-screen confirmation that the check
				// succeeded.
				findViewById(R.id.tv_identify).setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.btn_apply:
			submitApply();
			break;
		case R.id.rl_city:
			startActivityForResult(new Intent(context, CityChooseActivity.class), REQUEST_CODE_CITY);
			break;
		case R.id.rl_identify:
			startActivityForResult(new Intent(context, ProtectIdentifyActivity.class), REQUEST_CODE_IDENTIFY);
			break;
		}
	}
}
