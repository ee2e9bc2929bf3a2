/*
 * Turns a list response into rows on the list screen. On return_code 1000 the page's communi_list
 * is appended to applies and the adapter redraws. Any other code toasts return_info.
 */
package adopt.communi.callback;

import android.view.View;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetCommuniApply;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class CommuniListTask implements Runnable
{
	public final CommuniListCallback holder;
	public final String json;

	public CommuniListTask(CommuniListCallback holder, String json)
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
				// "data" is read as text and then parsed into its own object before communi_list
				// is taken from it.
				JSONObject body = new JSONObject(obj.getString("data"));
				@SuppressWarnings("unchecked")
				List<PetCommuniApply> list =
					JsonUtil.parseList(body.getString("communi_list"),
					                   new PetCommuniApply());
				// Pages are appended to the rows already loaded; an empty page leaves applies
				// unchanged and shows the no_more_data toast instead.
				if (list.size() > 0)
				{
					holder.activity.applies.addAll(list);
				}
				else
				{
					UiUtil.showToastResource(holder.activity.context,
					                         R.string.no_more_data);
				}
				holder.activity.adapter.notifyDataSetChanged();
				// Visibility follows the whole list, not this page: with 10 rows loaded and an
				// empty next page, size is still 10, so tv_desc stays VISIBLE.
				if (holder.activity.applies.size() > 0)
				{
					holder.activity.findViewById(R.id.tv_desc)
					               .setVisibility(View.VISIBLE);
				}
				else
				{
					holder.activity.findViewById(R.id.tv_desc)
					               .setVisibility(View.GONE);
				}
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
		// Reached after parse errors too, so the refresh state always ends.
		holder.activity.refreshLayout.onRefreshComplete();
	}
}
