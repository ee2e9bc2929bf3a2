/*
 * Parses one page of apply-list JSON on the UI thread and appends it to the activity's applies,
 * which the adapter displays. A return_code of 1000 means success, and any other code toasts
 * return_info.
 */
package app.pet.actions;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetCommuniApply;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetCommuniLoadTask implements Runnable {
	public final PetCommuniLoadCallback owner;
	public final String json;

	public PetCommuniLoadTask(PetCommuniLoadCallback owner, String json) {
		this.owner = owner;
		this.json = json;
	}

	@Override
	public void run() {
		try {

			JSONObject jsonObject = new JSONObject(json);
			if (jsonObject.getInt("return_code") == 1000) {

				JSONObject data = new JSONObject(jsonObject.getString("data"));
				List<?> appllies = JsonUtil.parseList(data.getString("apply_list"), new PetCommuniApply());

				// An empty page toasts no_more_data and leaves existing rows alone. A non-empty
				// page is appended, which is how pull-up paging grows the list.
				if (appllies.size() > 0)
					owner.activity.applies.addAll((List<PetCommuniApply>) appllies);
				else
					UiUtil.showToastResource(owner.activity.context, R.string.no_more_data);

				owner.activity.communiAdapter.notifyDataSetChanged();

			} else {
				UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
			}
		} catch (Exception e) {

		}
		
		// Reached on success, on an error code and after a caught parse exception, so the refresh
		// indicator always stops.
		owner.activity.scrollView.onRefreshComplete();
	}

}
