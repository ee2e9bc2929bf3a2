/*
 * Collects a volunteer application. It follows the same flow as the join screen: an EditTextDialog
 * gathers text, ShopVolunteerInputListener returns it through invokeSubmit, and submit checks for
 * empty input. It then shows the loading indicator and posts the text with type "1" to the shared
 * apply endpoint. ShopVolunteerCallback handles the reply.
 */
package com.dravodor.mobile.activity.shop;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dravodor.mobile.R;

import app.api.ApiClient;
import app.base.BaseActivity;
import app.shop.callback.ShopVolunteerCallback;
import app.shop.callback.ShopVolunteerInputListener;
import app.ui.dialog.EditTextDialog;
import app.util.StringUtil;
import app.util.UiUtil;

import java.util.HashMap;

/**
 * 宠物店招募志愿者
 */
public class ShopVolunteerActivity extends BaseActivity implements View.OnClickListener {
	public Context context;

	// 供回调类调用
	public static void invokeSubmit(ShopVolunteerActivity activity, String content) {
		activity.submit(content);
	}

	private void submit(String content) {
		if(StringUtil.isEmpty(content)) {
			UiUtil.showToast(context, "内容不能为空");
			return;
		}
		showLoading();
		HashMap<String, String> params = new HashMap<>();
		params.put("description", content);
		// "1" marks the request as a volunteer application; the join form sends "0" to the same
		// endpoint.
		params.put("type", "1");
		ApiClient apiClient = new ApiClient(this);
		apiClient.postUrl(params, "http://www.companion-app.example/API/index.php?r=shop/apply", new ShopVolunteerCallback(this));
	}

	private void initViews() {
		context = this;

		// The button id is btn_join, the same as on the join screen; onClick matches against it.
		findViewById(R.id.btn_join).setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch(view.getId()) {
			case R.id.btn_join :
				EditTextDialog dialog = new EditTextDialog(context, new ShopVolunteerInputListener(this));
				dialog.setInputLineCount(4);
				dialog.setContentText("请简单介绍一下自己并附上微信联系方式，随后官方工作人员会和您联系", 0);
				dialog.show();
				break;

			default :
				break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_volunteer);

		initViews();
	}

}
