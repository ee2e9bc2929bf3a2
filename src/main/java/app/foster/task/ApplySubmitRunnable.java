/*
 * Reads the submit response on the UI thread. A return_code of 1000 shows a fixed toast and
 * finishes the activity; any other code shows return_info in a toast.
 */
package app.foster.task;

import org.json.JSONObject;

import app.util.UiUtil;

public class ApplySubmitRunnable implements Runnable
{

	public final ApplySubmitCallback owner;
	public final String json;

	public ApplySubmitRunnable(ApplySubmitCallback owner, String json)
	{
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run()
	{
		try
		{
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000)
			{
				UiUtil.showToast(owner.activity.context, "提交成功，等待审核");
				owner.activity.finish();
			}
			else
			{
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		}
		catch (Exception e)
		{

		}
		// This call sits outside the try, so the loading indicator is hidden even when the JSON
		// fails to parse.
		owner.activity.hideLoading();
	}
}
