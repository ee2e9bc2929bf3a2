/*
 * Sends a foster application. The apply button opens a four-line EditTextDialog whose
 * FosterDescriptionListener is given this activity. submitDescription is the static route into the
 * private submit for code that holds the activity. submit posts the description with type fixed at
 * "2" to the shop apply endpoint and hands the reply to FosterCallbackHandler.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.mall.products.FosterDescriptionListener;
import app.mall.products.FosterCallbackHandler;
import app.ui.dialog.EditTextDialog;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.HashMap;

public class ProtectFosterActivity extends BaseActivity implements View.OnClickListener {
	public Context context;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_protect_foster);
		initViews();
	}

	/**
	 * Empty input only shows a toast, so no request is sent and no loading indicator is shown.
	 */
	private void submit(final String input) {
		if (StringUtil.isEmpty(input)) {
			UiUtil.showToast(context, "内容不能为空");
		} else {
			showLoading();

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("description", input);
			params.put("type", "2");

			new ApiClient(this).postUrl(params, "https://www.server.example/API/index.php?r=shop/apply", new FosterCallbackHandler(this));
		}
	}

	private void initViews() {
		context = this;

		findViewById(R.id.btn_apply).setOnClickListener(this);
	}

	public static void submitDescription(final ProtectFosterActivity which, final String description) {
		which.submit(description);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		// A new dialog is built on each tap, so no text from an earlier dialog carries over into
		// it.
		case R.id.btn_apply: {
			final EditTextDialog dialog = new EditTextDialog(context, new FosterDescriptionListener(this));
			dialog.setInputLineCount(4);
			dialog.setContentText("请简单介绍一下自己并附上微信联系方式，随后官方工作人员会和您联系", 0);
			dialog.show();
		}
		}
	}
}
