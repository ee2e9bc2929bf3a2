/*
 * Empty result handler for the guide screen's join group request: the request is sent, and nothing
 * on screen reacts to how it ends.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.WeixinGuideActivity;

import app.api.ResultCallback;

/**
 * @desc 微信导引空回调函数，结果不做处理
 */
public class WeixinGuideJoinGroupCallback implements ResultCallback<String> {

	public final WeixinGuideActivity activity;

	public WeixinGuideJoinGroupCallback(WeixinGuideActivity activity) {
		this.activity = activity;
	}

	/**
	 * The request's result is ignored whether it succeeds or fails.
	 */
	@Override
	public void onSuccess(String json) {
	}

	/**
	 * Failures are dropped without a message, so no toast and no loading change follows an error.
	 */
	@Override
	public void onFailure(String requestZ, String message) {
	}

}
