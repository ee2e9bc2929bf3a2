/*
 * Carries the list position of the photo being removed from FosterMyInfoActivity and posts the
 * request result to the UI thread, where MyInfoRemoveFailureRunnable or MyInfoRemoveRunnable
 * handles it.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import app.api.ResultCallback;

public class MyInfoRemoveCallback implements ResultCallback<String>
{
	public final FosterMyInfoActivity activity;
	/**
	 * Index into activity.nodeFiles, captured when the request starts. MyInfoRemoveRunnable
	 * removes this index, so it matches the right entry only if the list has not changed in the
	 * meantime.
	 */
	public final int position;

	public MyInfoRemoveCallback(FosterMyInfoActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		activity.runOnUiThread(new MyInfoRemoveFailureRunnable(this, message));
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new MyInfoRemoveRunnable(this, result));
	}
}
