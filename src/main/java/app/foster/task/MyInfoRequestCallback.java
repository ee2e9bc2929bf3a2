/*
 * Posts the result of the info load to the UI thread of FosterMyInfoActivity.
 * MyInfoFailureRunnable shows a toast and ends the refresh, and MyInfoLoadRunnable fills
 * fosterInfo and nodeFiles from the JSON.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import app.api.ResultCallback;

public class MyInfoRequestCallback implements ResultCallback<String>
{

	public final FosterMyInfoActivity activity;

	public MyInfoRequestCallback(FosterMyInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		activity.runOnUiThread(new MyInfoFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new MyInfoLoadRunnable(this, result));
	}
}
