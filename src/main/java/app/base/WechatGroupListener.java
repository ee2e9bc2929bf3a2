package app.base;

import android.content.Intent;

import com.dravodor.mobile.activity.MainActivity;
import com.dravodor.mobile.activity.common.WeixinGuideNewActivity;

import app.ui.dialog.ConfirmDialog;

/**
 * The WeChat group invitation on the main screen: confirming opens the guide to join the group.
 */
public class WechatGroupListener implements ConfirmDialog.ConfirmListener {

	private final MainActivity activity;

	public WechatGroupListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.startActivity(new Intent(activity.context, WeixinGuideNewActivity.class));
	}

	@Override
	public void onCancel() {
	}
}
