/*
 * Receives a page of the send square list and posts it to the UI thread through the activity's
 * _context, where SquareListSuccessTask merges it and SquareListFailTask reports the error.
 */
package app.adopt.sender.callback;

import android.app.Activity;

import com.dravodor.mobile.activity.adopt.sender.AdoptSendSquareActivity;

import app.api.ResultCallback;

/**
 * 送养广场列表请求接口回调
 * 
 */
public class SquareListCallback implements ResultCallback<String> {

	public final AdoptSendSquareActivity activity;

	public SquareListCallback(AdoptSendSquareActivity activity) {
		this.activity = activity;
	}

	/**
	 * _context must be an Activity, since it is cast to reach runOnUiThread; any other Context
	 * would throw ClassCastException.
	 */
	@Override
	public void onFailure(String tag, String msg) {
		((Activity) activity._context).runOnUiThread(new SquareListFailTask(this, msg));
	}

	@Override
	public void onSuccess(String result) {
		((Activity) activity._context).runOnUiThread(new SquareListSuccessTask(this, result));
	}

}
