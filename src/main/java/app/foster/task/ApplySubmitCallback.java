/*
 * Hands the response of a FosterApplyActivity request to ApplySubmitFailureRunnable on failure or
 * to ApplySubmitRunnable on success, and each runnable reaches the activity through this
 * callback's field.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApplyActivity;

import app.api.ResultCallback;

/**
 * Failure and success are both posted to the UI thread.
 */
public class ApplySubmitCallback implements ResultCallback<String>
{

	public final FosterApplyActivity activity;

	public ApplySubmitCallback(FosterApplyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		activity.runOnUiThread(new ApplySubmitFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new ApplySubmitRunnable(this, result));
	}
}
