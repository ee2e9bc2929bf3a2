/*
 * Applies a successful info response to FosterMyInfoActivity by replacing fosterInfo and nodeFiles
 * from the data object, then fills the screen through fillInfoTask. A code other than 1000 shows
 * return_info in a toast, and the pull-to-refresh is completed on every path.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterMyInfoActivity;
import com.dravodor.mobile.bean.FosterInfo;
import com.dravodor.mobile.bean.NodeFile;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class MyInfoLoadRunnable implements Runnable
{

	public final MyInfoRequestCallback owner;
	public final String json;

	public MyInfoLoadRunnable(MyInfoRequestCallback owner, String json)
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
				owner.activity.fosterInfo = JsonUtil.parseObject(data.getString("foster_info"), new FosterInfo());
				List<NodeFile> nodeFiles = JsonUtil.parseList(data.getString("photo_list"), new NodeFile());
				// The list is cleared first, so a null or empty photo_list leaves no photos
				// instead of keeping the previous ones.
				owner.activity.nodeFiles.clear();
				if (nodeFiles != null && nodeFiles.size() > 0)
				{
					owner.activity.nodeFiles.addAll(nodeFiles);
				}
				FosterMyInfoActivity.fillInfoTask(owner.activity);
			}
			else
			{
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		}
		catch (Exception e)
		{

		}
		// This call sits after the try, so the refresh header closes even when parsing fails.
		owner.activity.scrollWrap.onRefreshComplete();
	}
}
