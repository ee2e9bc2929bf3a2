/*
 * Reads the server reply to a form submission on the UI thread: return_code 1000 closes the form
 * activity, and any other code shows return_info as a toast.
 */
package adopt.apply.callback;

import app.util.UiUtil;

import org.json.JSONObject;

public class ApplyResponseTask implements Runnable
{
	public final ApplyCallback callback;
	public final String json;

	public ApplyResponseTask(ApplyCallback callback, String json)
	{
		this.callback = callback;
		this.json = json;
	}

	@Override
	public void run()
	{
		try
		{
			JSONObject obj = new JSONObject(json);
			int code = obj.getInt("return_code");
			if (code == 1000)
			{
				callback.activity.finish();
			}
			else
			{
				String message = obj.getString("return_info");
				UiUtil.showToast(callback.activity.context, message);
			}

		}
		catch (Exception e)
		{
		}
		// Placed after the try/catch, so loading is hidden even when the reply cannot be parsed.
		callback.activity.hideLoading();
	}
}
