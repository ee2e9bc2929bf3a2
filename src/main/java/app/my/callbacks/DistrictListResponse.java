/*
 * Parses a district list reply on the UI thread. A non-empty list replaces the activity's
 * districts and refreshes the adapter. An empty list ends the picker through finishWithResult, so
 * reaching a level with no entries returns the selection made so far.
 */
package app.my.callbacks;

import com.dravodor.mobile.activity.my.ChooseDistrictActivity;
import com.dravodor.mobile.bean.DistrictItem;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class DistrictListResponse implements Runnable {

    public final DistrictListCallback owner;
    public final String body;

    public DistrictListResponse(DistrictListCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(body);
            if (obj.getInt("return_code") == 1000) {
                JSONObject info = new JSONObject(obj.getString("data"));
                List<DistrictItem> list = JsonUtil.parseList(info.getString("district_list"), new DistrictItem());
                // Districts are cleared only when new entries arrive, unlike the address list. An
                // empty reply therefore leaves the previous level in place while the activity
                // finishes.
                if (list.size() > 0) {
                    owner.activity.districts.clear();
                    owner.activity.listView.onRefreshComplete();
                    owner.activity.districts.addAll(list);
                    owner.activity.adapter.notifyDataSetChanged();
                } else {
                    ChooseDistrictActivity.finishWithResult(owner.activity);
                }
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        // Runs after every path through the try, including after finishWithResult and after a
        // swallowed parse error.
        owner.activity.listView.onRefreshComplete();
        owner.activity.hideLoading();
    }
}
