/*
 * Routes the result of an add-node request from FosterMyInfoActivity to the UI thread:
 * MyInfoAddNodeFailureRunnable on failure, or MyInfoAddNodeRunnable with the response JSON on
 * success.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import app.api.ResultCallback;

public class MyInfoAddNodeCallback implements ResultCallback<String>
{

	public final FosterMyInfoActivity activity;

	public MyInfoAddNodeCallback(FosterMyInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		activity.runOnUiThread(new MyInfoAddNodeFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new MyInfoAddNodeRunnable(this, result));
	}

}
