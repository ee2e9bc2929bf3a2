/*
 * Fills the detail screen from a detail response. On return_code 1000 the "data" text is parsed
 * again. Its apply_form becomes an AdoptForm and its communi becomes the activity's apply, and
 * then setForm renders the form. Other codes toast return_info.
 */
package adopt.communi.callback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniDetailActivity;
import com.dravodor.mobile.bean.AdoptForm;
import com.dravodor.mobile.bean.PetCommuniApply;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class DetailLoadTask implements Runnable
{
	public final DetailLoadCallback holder;
	public final String json;

	public DetailLoadTask(DetailLoadCallback holder, String json)
	{
		this.holder = holder;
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
				JSONObject body = new JSONObject(obj.getString("data"));
				String apStr = body.getString("apply_form");
				AdoptForm apply =
					JsonUtil.parseObject(apStr, new AdoptForm());
				// Fall back to an empty form when nothing was parsed
				if (apply == null)
					apply = new AdoptForm();
				String comStr = body.getString("communi");
				// Assigned before setForm is called, so the activity already holds the new apply
				// at that point.
				holder.activity.apply =
					JsonUtil.parseObject(comStr,
					                                       new PetCommuniApply());
				PetPubCommuniDetailActivity.setForm(holder.activity, apply);
			}
			else
			{
				String message = obj.getString("return_info");
				UiUtil.showToast(holder.activity.context, message);
			}
		}
		catch (Exception e)
		{
		}
		// After the try/catch, so both indicators end even if parsing throws.
		holder.activity.hideLoading();
		holder.activity.refreshLayout.onRefreshComplete();
	}
}
