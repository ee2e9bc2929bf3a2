/*
 * Collects a real name and an ID number and posts them to the identity check endpoint, handing the
 * reply to an IdentifyCallback holding this activity. Each value is edited in an EditTextDialog
 * prefilled with the row's current text, whose setter listener is given this activity. The two
 * TextViews are the only place the entered values are kept, and submitIdentify reads them directly
 * once onClick's validation passes.
 */
package com.dravodor.mobile.activity.protect;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.mall.products.IdentifyCallback;
import app.mall.products.IdentifyNameSetter;
import app.mall.products.IdentifyNumberSetter;
import app.ui.dialog.EditTextDialog;
import app.util.UiUtil;

import java.util.HashMap;

public class ProtectIdentifyActivity extends BaseActivity implements View.OnClickListener {
	public Context context;
	public TextView nameView, numberView;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_protect_identify);
		initViews();
	}

	/**
	 * Both values are sent exactly as displayed, without trimming.
	 */
	private void submitIdentify() {
		showLoading();

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("id_name", nameView.getText().toString());
		params.put("id_number", numberView.getText().toString());

		new ApiClient(context).postUrl(params, "https://www.server.example/API/index.php?r=welfare/checkIdentify", new IdentifyCallback(this));
	}

	private void initViews() {
		context = this;

		nameView = (TextView) findViewById(R.id.tv_name);
		numberView = (TextView) findViewById(R.id.tv_number);

		findViewById(R.id.rl_name).setOnClickListener(this);
		findViewById(R.id.rl_number).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.rl_name: {
			final EditTextDialog dialog = new EditTextDialog(context, new IdentifyNameSetter(this));
			// Prefilling with the current text lets the user correct the value rather than retype
			// it.
			dialog.setInputText(nameView.getText().toString());
			dialog.setTitleText("填写真实姓名", 0);
			dialog.show();
		}
			break;
		case R.id.rl_number: {
			final EditTextDialog dialog = new EditTextDialog(context, new IdentifyNumberSetter(this));
			dialog.setInputText(numberView.getText().toString());
			dialog.setTitleText("填写身份证号", 0);
			dialog.show();
		}
			break;
		case R.id.btn_submit: {
			// Validation runs in order: an empty name or number comes first, then the trimmed
			// number must be exactly 18 characters. For example, a 15-character number gets the
			// format toast and no request is sent.
			if (nameView.getText().toString().equals("") || numberView.getText().toString().equals("")) {
				UiUtil.showToast(context, "信息填写不完整");
			} else if (numberView.getText().toString().trim().length() == 18) {
				submitIdentify();
			} else {
				UiUtil.showToast(context, "身份证格式有误，请检查");
			}
		}
		default:
			break;
		}
	}
}
