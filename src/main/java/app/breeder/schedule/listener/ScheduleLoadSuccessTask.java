/*
 * Parses the schedule detail response on the UI thread; for return_code 1000 it stores the parsed
 * schedule_info on the edit activity and has applySchedule push it into the views, otherwise it
 * toasts return_info.
 */
package app.breeder.schedule.listener;

import com.dravodor.mobile.activity.breeder.schedule.BreederScheduleEditActivity;
import com.dravodor.mobile.bean.PetSchedule;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class ScheduleLoadSuccessTask implements Runnable {
	public final ScheduleLoadCallback owner;
	public final String response;

	public ScheduleLoadSuccessTask(ScheduleLoadCallback owner, String response) {
		this.owner = owner;
		this.response = response;
	}

	@Override
	public void run() {
		// A malformed body or a missing key ends the method through the empty catch, with no toast
		// and no view update.
		try {
			JSONObject obj = new JSONObject(response);
			int code = obj.getInt("return_code");
			if (code == 1000) {
				JSONObject dataObj = new JSONObject(obj.getString("data"));
				owner.activity.schedule = JsonUtil.parseObject(
						dataObj.getString("schedule_info"),
						new PetSchedule());
				BreederScheduleEditActivity.applySchedule(owner.activity);
			} else {
				UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
			}
		} catch (Exception e) {
		}
	}
}
