/*
 * On return_code 1000, marks the global fosterApply as agreed when the page is of the default
 * type, then closes the activity; any other code shows return_info in a toast.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApWebActivity;

import org.json.JSONObject;

import app.config.AppState;
import app.util.UiUtil;

public class WebAgreeRunnable implements Runnable
{

	public final WebAgreeCallback owner;
	public final String json;

	public WebAgreeRunnable(WebAgreeCallback owner, String json)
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
				// Other page types close the activity without changing AppState.
				if (owner.activity.pageType == FosterApWebActivity.DEFAULT_TYPE)
				{
					AppState.fosterApply.setIs_agreement(1);
				}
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
