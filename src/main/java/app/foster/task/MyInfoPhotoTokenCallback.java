/*
 * Both failure and success post to the activity's UI thread. The failure runnable uses only the
 * message, while the path stays on this callback for the upload step.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import app.api.ResultCallback;

/**
 * Upload-token callback for a FosterMyInfoActivity photo: on success the token string is passed to
 * UploadRunnable (its token field), which uploads the file at path with it.
 */
public class MyInfoPhotoTokenCallback implements ResultCallback<String>
{

	public final FosterMyInfoActivity activity;
	/**
	 * Local file path captured when the request is made. The token is fetched first and then used
	 * for this one file.
	 */
	public final String path;

	public MyInfoPhotoTokenCallback(FosterMyInfoActivity activity, String path)
	{
		this.activity = activity;
		this.path = path;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		activity.runOnUiThread(new MyInfoPhotoTokenFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new UploadRunnable(this, result));
	}
}
