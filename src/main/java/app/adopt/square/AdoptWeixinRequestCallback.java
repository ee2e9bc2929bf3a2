/*
 * Receives the Weixin screen's data response and moves handling to the UI thread. The JSON goes to
 * AdoptWeixinLoadRunnable and the error message goes to AdoptWeixinErrorRunnable.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptWeixinActivity;

import app.api.ResultCallback;

public class AdoptWeixinRequestCallback implements ResultCallback<String> {

	final AdoptWeixinActivity activity;

	public AdoptWeixinRequestCallback(AdoptWeixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
		activity.runOnUiThread(new AdoptWeixinLoadRunnable(this, json));
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
		activity.runOnUiThread(new AdoptWeixinErrorRunnable(this, errorMsg));
	}
	
}
