/*
 * Parses a schedule-list response on the UI thread and appends the parsed PetSchedule entries to
 * the activity's list. It then sets lastDate from the last entry's birth date and ends the refresh
 * in every path.
 */
package app.fensavel.callback;

import com.dravodor.mobile.bean.PetSchedule;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ScheduleListSuccessTask implements Runnable {

    public final ScheduleListResponseCallback owner;
    public final String response;


    public ScheduleListSuccessTask(ScheduleListResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject resp = new JSONObject(response);
            int returnCode = resp.getInt("return_code");
            // When return_code is 1000 the schedules are applied; any other code only toasts
            // return_info.
            if (returnCode == 1000) {
                JSONObject data = new JSONObject(resp.getString("data"));
                List<PetSchedule> schedules = JsonUtil.parseList(data.getString("schedule_list"), new PetSchedule());
                // Entries are appended, never cleared here, so earlier results stay ahead of new
                // ones.
                owner.activity.schedules.addAll(schedules);
                owner.activity.scheduleAdapter.notifyDataSetChanged();
                // The size check keeps get(size - 1) from throwing on an empty list. lastDate is
                // taken from getBirth_date of the last entry, and an empty list keeps the old
                // value.
                if (owner.activity.schedules.size() > 0) {
                    owner.activity.lastDate = owner.activity.schedules.get(owner.activity.schedules.size() - 1).getBirth_date();
                }
            } else {
                UiUtil.showToast(owner.activity.context, resp.getString("return_info"));
            }
        } catch (Exception e) {
            // NOP
        }
        // Reached after success, a server error and any caught Exception.
        owner.activity.refreshScroll.onRefreshComplete();
    }

}
