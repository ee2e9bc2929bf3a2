/*
 * Callback for loading the foster apply screen. Success passes the JSON to ApplyIndexRunnable
 * through runOnUiThread, while failure toasts and clears the refresh and loading states itself.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApplyActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Failure runs directly on the calling thread; success alone is posted to the UI thread.
 */
public class ApplyIndexCallback implements ResultCallback<String>
{

	public final FosterApplyActivity activity;

	public ApplyIndexCallback(FosterApplyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String statusCode, String message)
	{
		UiUtil.showToast(activity.context, message);
		// Failure clears the same two states as the success runnable, so neither path leaves a
		// spinner running.
		activity.scrollView.onRefreshComplete();
		activity.hideLoading();
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new ApplyIndexRunnable(this, result));
	}
}
