package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import app.api.ResultCallback;

/**
 * On success the result string is passed to UploadRunnable as the local path for upload.
 */
public class PayCallback implements ResultCallback<String>
{

	public final FosterMyInfoActivity activity;
	public final String url;

	public PayCallback(FosterMyInfoActivity activity, String url)
	{
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		activity.runOnUiThread(new PayFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new UploadRunnable(this, result));
	}
}
