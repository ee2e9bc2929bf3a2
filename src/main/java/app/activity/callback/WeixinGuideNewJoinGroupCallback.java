/*
 * Result sink for the join-group request; both success and failure are dropped, so nothing on
 * screen changes after the call.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.WeixinGuideNewActivity;

import app.api.ResultCallback;

/**
 * @desc 空回调函数，结果不做处理
 */
public class WeixinGuideNewJoinGroupCallback implements ResultCallback<String> {

	public final WeixinGuideNewActivity activity;

	public WeixinGuideNewJoinGroupCallback(WeixinGuideNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
	}

	@Override
	public void onFailure(String requestZ, String message) {
	}

}
