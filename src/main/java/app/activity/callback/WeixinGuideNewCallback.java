/*
 * Moves the city-group request result onto the UI thread, sending the failure message to
 * CityErrorTask and the reply JSON to CityInfoSuccessTask, both of which reach the activity
 * through this callback.
 */
package app.activity.callback;

import com.dravodor.mobile.activity.common.WeixinGuideNewActivity;

import app.api.ResultCallback;

/**
 * @desc 微信城市群信息回调函数
 */
public class WeixinGuideNewCallback implements ResultCallback<String> {

	public final WeixinGuideNewActivity activity;

	public WeixinGuideNewCallback(WeixinGuideNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String requestZ, String message) {
		activity.runOnUiThread(new CityErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new CityInfoSuccessTask(this, json));
	}

}
