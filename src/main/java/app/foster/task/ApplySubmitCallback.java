package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApplyActivity;

import app.api.ResultCallback;
import app.util.UiUtil;

/**
 * Failure runs on the calling thread; success is posted to the UI thread.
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
		UiUtil.showToast(activity.context, message);
		activity.hideLoading();
	}

	@Override
	public void onSuccess(String result)
	{
		activity.runOnUiThread(new ApplySubmitRunnable(this, result));
	}
}
