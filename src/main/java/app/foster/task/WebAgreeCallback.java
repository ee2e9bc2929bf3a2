package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApWebActivity;

import app.api.ResultCallback;

/**
 * Success is posted to the UI thread; a failure shows its message and leaves the page open.
 */
public class WebAgreeCallback implements ResultCallback<String>
{

	public final FosterApWebActivity activity;

	public WebAgreeCallback(FosterApWebActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		activity.runOnUiThread(new WebAgreeFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new WebAgreeRunnable(this, result));
	}
}
