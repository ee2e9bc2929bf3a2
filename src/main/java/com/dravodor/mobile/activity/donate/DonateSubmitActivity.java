/*
 * Builds and sends a donation submission. onCreate wires the form rows and sends the createBefore
 * request, whose response goes to a SubmitCallback holding this activity. Each row opens a picker
 * or a text dialog. The row's listener gets this activity, so it can update the matching TextView
 * or donateToIndex. submit later reads the current text of those views and sends it in the create
 * request. The copy link puts the shown address text on the clipboard.
 */
package com.dravodor.mobile.activity.donate;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dravodor.mobile.R;

import app.base.BaseActivity;
import app.donate.callback.SubmitCallback;
import app.donate.callback.SubmitCancelListener;
import app.donate.callback.SubmitChoiceListener;
import app.donate.callback.SubmitContactListener;
import app.main.core.activity.donate.SubmitMailIdListener;
import app.donate.callback.SubmitRemarkListener;
import app.donate.callback.SubmitResultCallback;
import app.api.ApiClient;
import app.ui.dialog.EditTextDialog;
import app.util.UiUtil;

import java.util.HashMap;

public class DonateSubmitActivity extends BaseActivity implements View.OnClickListener {
	public Context context;
	public TextView cateView;
	public TextView mailNameView;
	public TextView mailIdView;
	public TextView donateToView;
	public TextView remarkView;
	public TextView addressView;
	/**
	 * These are the labels shown in the donate-to picker, in this order; submit sends
	 * donateToIndex, not the label text.
	 */
	public String[] donateOptions = {"流浪喂饱计划", "流浪TNR绝育计划", "流浪医疗救助计划"};
	/**
	 * Starts at 0, so a form sent without picking anything sends donate_to_id "0".
	 */
	public int donateToIndex = 0;
	public TextView copyView;

	private void submit() {
		// The loading indicator is shown before the request goes out; the result goes to
		// SubmitResultCallback.
		showLoading();
		HashMap<String, String> params = new HashMap<>();
		// cate_id is always sent as "1", whatever the category row shows.
		params.put("cate_id", "1");
		params.put("donate_to_id", "" + donateToIndex);
		// Values are read from the TextViews at submit time, so whatever the dialog listeners last
		// wrote is sent, and an empty view sends an empty string.
		params.put("express_name", mailNameView.getText().toString());
		params.put("express_id", mailIdView.getText().toString());
		// The remark is sent under the key beizhu.
		params.put("beizhu", remarkView.getText().toString());
		
		ApiClient client = new ApiClient(this);
		client.postUrl(params, "http://www.appserver.example/API/index.php?r=donate/create", new SubmitResultCallback(this));
	}
	
	/**
	 * createBefore is sent with no parameters; SubmitCallback receives this activity.
	 */
	private void loadCreateInfo() {
		HashMap<String, String> params = new HashMap<>();
		ApiClient client = new ApiClient(this);
		client.postUrl(params, "http://www.appserver.example/API/index.php?r=donate/createBefore", new SubmitCallback(this));
	}
	
	private void initViews() {
		context = this;

		addressView = (TextView) findViewById(R.id.tv_address);
		cateView = (TextView) findViewById(R.id.tv_cate);
		mailNameView = (TextView) findViewById(R.id.tv_mail_name);
		mailIdView = (TextView) findViewById(R.id.tv_mail_id);
		donateToView = (TextView) findViewById(R.id.tv_donate_to);
		remarkView = (TextView) findViewById(R.id.tv_beizhu);
		copyView = (TextView) findViewById(R.id.tv_copy);
		// setFlags replaces all paint flags with underline only, which clears anti-aliasing, so
		// the next line turns it back on.
		copyView.getPaint().setFlags(Paint. UNDERLINE_TEXT_FLAG ); // 下划线
		copyView.getPaint().setAntiAlias(true);// 抗锯齿
		findViewById(R.id.rl_cate).setOnClickListener(this);
		findViewById(R.id.rl_donate_to).setOnClickListener(this);
		findViewById(R.id.rl_mail_id).setOnClickListener(this);
		findViewById(R.id.rl_mail_name).setOnClickListener(this);
		findViewById(R.id.rl_beizhu).setOnClickListener(this);
		findViewById(R.id.btn_submit).setOnClickListener(this);
		copyView.setOnClickListener(this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_donate_submit);
		initViews();
		loadCreateInfo();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_donate_to: {
			// Tapping an option goes to SubmitChoiceListener, and the cancel button to
			// SubmitCancelListener; both are given this activity.
			AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
		    .setItems(donateOptions, new SubmitChoiceListener(this))
		    .setNegativeButton(context.getResources().getString(R.string.cancel), new SubmitCancelListener(this));
		    builder.create().show();
			break;
		}
		case R.id.rl_mail_name: {
			EditTextDialog dialog = new EditTextDialog(context, new SubmitContactListener(this));
			// The sender and tracking-number dialogs use a two-line input; the remark dialog uses
			// three.
			dialog.setInputLineCount(2);
			dialog.setTitleText("填写邮寄人", 0);
			// The dialog is pre-filled with the view's current text, so reopening it edits the
			// value already entered.
			dialog.setInputText(mailNameView.getText().toString());
			dialog.show();
			break;
		}
		case R.id.rl_mail_id: {
			EditTextDialog dialog = new EditTextDialog(context, new SubmitMailIdListener(this));
			dialog.setInputLineCount(2);
			dialog.setTitleText("填写邮寄快递单号", 0);
			dialog.setInputText(mailIdView.getText().toString());
			dialog.show();
			break;
		}
		case R.id.rl_beizhu: {
			EditTextDialog dialog = new EditTextDialog(context, new SubmitRemarkListener(this));
			dialog.setInputLineCount(3);
			dialog.setTitleText("捐赠备注，选填", 0);
			dialog.setInputText(remarkView.getText().toString());
			dialog.show();
			break;
		}
		case R.id.tv_copy: {
			// The address is copied as plain text exactly as the view shows it, under a fixed clip
			// label.
			ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clipData = ClipData.newPlainText("Label", addressView.getText().toString());
			clipboardManager.setPrimaryClip(clipData);
			UiUtil.showToast(context, "复制完毕");
			break;
		}
		case R.id.btn_submit:
			submit();
			break;
		default:
			break;
		}
	}
}
