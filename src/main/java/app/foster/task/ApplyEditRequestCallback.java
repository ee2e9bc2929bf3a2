/*
 * Receives the result of a request made from FosterMyInfoActivity and hands it to the UI thread:
 * ApplyEditFailureRunnable gets the failure message and ApplyEditSuccessRunnable gets the response
 * JSON.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import app.api.ResultCallback;

public class ApplyEditRequestCallback implements ResultCallback<String>
{

	public final FosterMyInfoActivity activity;

	public ApplyEditRequestCallback(FosterMyInfoActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		// runOnUiThread is used because both runnables show toasts and touch the activity, and
		// that work needs the UI thread.
		activity.runOnUiThread(new ApplyEditFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new ApplyEditSuccessRunnable(this, result));
	}
}
