/*
 * Receives the result of the pin-to-top refresh request and posts it to the UI thread, where
 * TopRefreshSuccessTask or TopRefreshFailTask reports it.
 */
package app.adopt.sender.callback;

import android.app.Activity;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;

import app.api.ResultCallback;

/**
 * 刷新置顶请求接口回调
 * 
 */
public class TopRefreshCallback implements ResultCallback<String> {

	public final AdoptSendSquareActivity activity;

	public TopRefreshCallback(AdoptSendSquareActivity activity) {
		this.activity = activity;
	}

	/**
	 * As in the list callback, _context is cast to Activity, so it must be one.
	 */
	@Override
	public void onFailure(String tag, String msg) {
		((Activity) activity._context).runOnUiThread(new TopRefreshFailTask(this, msg));
	}

	@Override
	public void onSuccess(String result) {
		((Activity) activity._context).runOnUiThread(new TopRefreshSuccessTask(this, result));
	}

}
