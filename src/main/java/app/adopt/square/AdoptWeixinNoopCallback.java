/*
 * Accepts a request result and ignores both outcomes. The activity reference is stored but never
 * read, so nothing on the screen changes.
 */
package app.adopt.square;

import com.dravodor.mobile.activity.adopt.AdoptWeixinActivity;

import app.api.ResultCallback;

public class AdoptWeixinNoopCallback implements ResultCallback<String> {

	@SuppressWarnings("unused")
	private final AdoptWeixinActivity activity;

	public AdoptWeixinNoopCallback(AdoptWeixinActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(String json) {
	}

	@Override
	public void onFailure(String errorNo, String errorMsg) {
	}

}
