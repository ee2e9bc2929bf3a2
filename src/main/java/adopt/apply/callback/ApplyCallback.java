/*
 * Carries the result of an adoption form request onto the UI thread: a failure message goes to
 * ApplyErrorTask and a successful response body goes to ApplyResponseTask.
 */
package adopt.apply.callback;

import app.api.ResultCallback;

import com.dravodor.mobile.activity.adopt.apply.AdoptFormActivity;

public class ApplyCallback implements ResultCallback<String>
{
	public final AdoptFormActivity activity;

	public ApplyCallback(AdoptFormActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onFailure(String url, String message)
	{
		activity.runOnUiThread(new ApplyErrorTask(this, message));
	}

	@Override
	public void onSuccess(String json)
	{
		activity.runOnUiThread(new ApplyResponseTask(this, json));
	}
}
