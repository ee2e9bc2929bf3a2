/*
 * Parses the success response on the UI thread. When return_code is 1000 it stores the returned
 * foster_info in the global AppState, shows a fixed toast and closes the activity; any other code
 * shows return_info in a toast.
 */
package app.foster.task;

import com.dravodor.mobile.bean.FosterInfo;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

public class ApplyEditSuccessRunnable implements Runnable
{

	public final ApplyEditRequestCallback owner;
	public final String json;

	public ApplyEditSuccessRunnable(ApplyEditRequestCallback owner, String json)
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
				// The data field arrives as a JSON string, so it is parsed a second time to reach
				// foster_info.
				JSONObject data = new JSONObject(jsonObject.getString("data"));
				AppState.fosterInfo = JsonUtil.parseObject(data.getString("foster_info"), new FosterInfo());
				UiUtil.showToast(owner.activity.context, "资料修改成功");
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
	}
}
