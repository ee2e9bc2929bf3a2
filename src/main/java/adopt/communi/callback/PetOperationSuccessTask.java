/*
 * Handles a pet operation response. Loading is hidden first. Then return_code 1000 reloads the
 * list screen when present, sets AppState.operationDone, toasts and finishes the activity, while
 * other codes toast return_info.
 */
package adopt.communi.callback;

import com.dravodor.mobile.activity.adopt.communi.PetPubCommuniActivity;

import app.config.AppState;
import app.util.UiUtil;

import org.json.JSONObject;

public class PetOperationSuccessTask implements Runnable
{
	public final PetOperationCallback holder;
	public final String json;

	public PetOperationSuccessTask(PetOperationCallback holder, String json)
	{
		this.holder = holder;
		this.json = json;
	}

	@Override
	public void run()
	{
		// Runs before parsing, so a malformed response still clears the indicator.
		holder.activity.hideLoading();
		try
		{
			JSONObject obj = new JSONObject(json);
			int code = obj.getInt("return_code");
			if (code == 1000)
			{
				// The null check skips the reload when no list screen instance is set.
				if (PetPubCommuniActivity.instance != null)
					PetPubCommuniActivity.instance.loadList();
				AppState.operationDone = true;
				UiUtil.showToast(holder.activity.context, "操作成功");
				holder.activity.finish();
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
	}
}
