/*
 * Receives the user's identity verification info and posts it to the UI thread, where
 * IdentifyInfoSuccessTask fills the screen and IdentifyInfoFailTask reports the error.
 */
package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptIdentifyInfoActivity;

import app.api.ResultCallback;

/**
 * 认证信息请求接口回调
 * 
 */
public class IdentifyInfoCallback implements ResultCallback<String> {

	public final AdoptIdentifyInfoActivity activity;

	public IdentifyInfoCallback(AdoptIdentifyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String tag, String msg) {
		activity.runOnUiThread(new IdentifyInfoFailTask(this, msg));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new IdentifyInfoSuccessTask(this, result));
	}

}
