/*
 * Receives the adoption-send form data and posts it to the UI thread, where FormSuccessTask shows
 * the form and FormFailTask reports the error; both end the loading and pull-to-refresh states.
 */
package app.adopt.sender.callback;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendFormActivity;

import app.api.ResultCallback;

/**
 * 送养表单请求接口回调
 * 
 */
public class FormCallback implements ResultCallback<String> {

	public final AdoptSendFormActivity activity;

	public FormCallback(AdoptSendFormActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(String tag, String msg) {
		activity.runOnUiThread(new FormFailTask(this, msg));
	}

	@Override
	public void onSuccess(String result) {
		activity.runOnUiThread(new FormSuccessTask(this, result));
	}

}
