/*
 * When return_code is 1000, appends the NodeFile returned under data.node_info to the activity's
 * nodeFiles and redraws the photos; any other code shows return_info in a toast.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;
import com.dravodor.mobile.bean.NodeFile;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class MyInfoAddNodeRunnable implements Runnable
{

	public final MyInfoAddNodeCallback owner;
	public final String json;

	public MyInfoAddNodeRunnable(MyInfoAddNodeCallback owner, String json)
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
				JSONObject data = new JSONObject(jsonObject.getString("data"));
				NodeFile nodeFile = JsonUtil.parseObject(data.getString("node_info"), new NodeFile());
				owner.activity.nodeFiles.add(nodeFile);
				// The redraw runs after the add, so the new entry is included.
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
		// This call sits outside the try, so the loading indicator is hidden on success, on an
		// error code and on a parse failure alike.
		owner.activity.hideLoading();
	}
}
