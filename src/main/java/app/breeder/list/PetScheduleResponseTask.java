/*
 * Applies a schedule-list response on the UI thread. Return_code 1000 parses schedule_list into
 * PetSchedule rows, appends them and sets lastDate to the last row's birth_date; any other code
 * toasts return_info.
 */
package app.breeder.list;

import com.dravodor.mobile.bean.PetSchedule;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetScheduleResponseTask implements Runnable {

    public final PetScheduleCallback owner;

    public final String json;
    public PetScheduleResponseTask(PetScheduleCallback callback, String json) {
        owner = callback;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject result = new JSONObject(json);
            if (result.getInt("return_code") == 1000) {
                String items = new JSONObject(result.getString("data")).getString("schedule_list");
                List<PetSchedule> list = JsonUtil.parseList(items, new PetSchedule());
                owner.fragment.items.addAll(list);
                owner.fragment.adapter.notifyDataSetChanged();
                // With no rows at all, lastDate keeps its old value, which is the empty string
                // after a restart.
                if(owner.fragment.items.size() > 0)
                    owner.fragment.lastDate = owner.fragment.items.get(owner.fragment.items.size()-1).getBirth_date();
            } else
                UiUtil.showToast(owner.fragment.context, result.getString("return_info"));
        } catch (Exception e) {}
        // Outside the try, so a caught parse error still ends the refresh.
        owner.fragment.refreshView.onRefreshComplete();
    }
}
