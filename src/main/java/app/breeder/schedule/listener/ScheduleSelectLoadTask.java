/*
 * Appends one page of schedules from the response to the select activity's list on the UI thread,
 * refreshes the adapter and records the last item's birth_date as lastDate.
 */
package app.breeder.schedule.listener;

import com.dravodor.mobile.bean.PetSchedule;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class ScheduleSelectLoadTask implements Runnable {
	public final ScheduleSelectCallback owner;
	public final String response;

	public ScheduleSelectLoadTask(ScheduleSelectCallback owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.getInt("return_code");
			if (code == 1000) {
				JSONObject dataObj = new JSONObject(obj.getString("data"));
				List<PetSchedule> moreList = JsonUtil.parseList(
						dataObj.getString("schedule_list"),
						new PetSchedule());
				// Items are appended to what is already there: a second page of 10 after a first
				// of 10 gives 20 rows, and lastDate comes from row 20.
				owner.activity.schedules.addAll(moreList);
				owner.activity.adapter.notifyDataSetChanged();
				// With an empty list, lastDate keeps its previous value.
				if (owner.activity.schedules.size() > 0) {
					owner.activity.lastDate = owner.activity.schedules
							.get(owner.activity.schedules.size() - 1)
							.getBirth_date();
				}
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}

		// Runs on every path, including parse errors, so the pull-to-refresh spinner stops.
		owner.activity.scrollView.onRefreshComplete();
	}
}
