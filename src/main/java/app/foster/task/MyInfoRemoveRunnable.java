/*
 * Once the response confirms the removal with return_code 1000, drops the entry at owner.position
 * from nodeFiles and redraws the photos; any other code shows return_info in a toast.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;

import org.json.JSONObject;

import app.util.UiUtil;

public class MyInfoRemoveRunnable implements Runnable
{

	public final MyInfoRemoveCallback owner;
	public final String json;

	public MyInfoRemoveRunnable(MyInfoRemoveCallback owner, String json)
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
				// position is an int, so remove deletes by index rather than by matching an
				// object.
				owner.activity.nodeFiles.remove(owner.position);
				FosterMyInfoActivity.refreshPhotosTask(owner.activity);
			}
			else
			{
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		}
		catch (Exception e)
		{

		}
		// This call sits outside the try, so the loading indicator is hidden on every path.
		owner.activity.hideLoading();
	}
}
