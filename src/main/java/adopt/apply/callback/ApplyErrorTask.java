/*
 * Runs on the UI thread after a failed apply request, showing the message as a toast and then
 * hiding the form's loading indicator.
 */
package adopt.apply.callback;

import app.util.UiUtil;

public class ApplyErrorTask implements Runnable
{
	public final ApplyCallback callback;
	public final String message;

	public ApplyErrorTask(ApplyCallback callback, String message)
	{
		this.callback = callback;
		this.message = message;
	}

	@Override
	public void run()
	{
		UiUtil.showToast(callback.activity.context, message);
		callback.activity.hideLoading();
	}
}
