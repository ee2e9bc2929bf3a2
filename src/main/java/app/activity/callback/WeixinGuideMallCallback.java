/*
 * Moves the shop-info request result onto the UI thread with runOnUiThread: failures go to
 * WeixinGuideMallErrorTask with the message, successes go to WeixinGuideMallInfoSuccessTask with
 * the raw JSON.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.WeixinGuideMallActivity;

import app.api.ResultCallback;

/**
 * @desc 商铺信息回调函数
 */
public class WeixinGuideMallCallback implements ResultCallback<String> {

	public final WeixinGuideMallActivity activity;

	public WeixinGuideMallCallback(WeixinGuideMallActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String requestZ, String message) {
		activity.runOnUiThread(new WeixinGuideMallErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new WeixinGuideMallInfoSuccessTask(this, json));
	}

}
