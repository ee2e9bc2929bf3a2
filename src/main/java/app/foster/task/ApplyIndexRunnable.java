/*
 * Parses the foster apply response on the UI thread and stores the parsed record in the shared
 * static AppState.fosterApply. It then asks the activity to update its status views, and every
 * outcome ends the refresh and loading states.
 */
package app.foster.task;

import com.dravodor.mobile.activity.service.foster.FosterApplyActivity;
import com.dravodor.mobile.bean.FosterApply;

import org.json.JSONObject;

import app.config.AppState;
import app.util.JsonUtil;
import app.util.UiUtil;

public class ApplyIndexRunnable implements Runnable
{

	public final ApplyIndexCallback owner;
	public final String json;

	public ApplyIndexRunnable(ApplyIndexCallback owner, String json)
	{
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run()
	{
		try
		{
			// A non-JSON response or a missing key throws into the empty catch. No toast appears,
			// but the cleanup below still runs.
			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000)
			{
				// data arrives as a JSON string inside the response, so it is parsed again before
				// foster_apply is read.
				JSONObject data = new JSONObject(jsonObject.getString("data"));
				FosterApply fosterInfo = JsonUtil.parseObject(data.getString("foster_apply"), new FosterApply());
				// A null parse result is replaced with an empty FosterApply so later readers never
				// see null.
				AppState.fosterApply = fosterInfo == null ? new FosterApply() : fosterInfo;
				// Comes after the assignment, so any read of AppState.fosterApply during the
				// update sees the new record.
				FosterApplyActivity.callUpdateStatusViews(owner.activity);
			}
			else
			{
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		}
		catch (Exception e)
		{

		}
		// Both the refresh wrapper and the progress dialog are ended on every path.
		owner.activity.scrollView.onRefreshComplete();
		owner.activity.hideLoading();
	}
}
