/*
 * Parses a page of pets for the sender profile on the UI thread. It appends them to the activity's
 * list and records the last pet's updated time as lastUpdatedTime; an empty page shows a
 * no-more-data toast instead. The refresh animation ends after each path.
 */
package app.my.callbacks;

import org.json.JSONObject;

import java.util.List;

import com.dravodor.mobile.R;
import com.dravodor.mobile.bean.PetInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetListResponse implements Runnable {

    public final SenderListCallback owner;
    public final String body;

    public PetListResponse(SenderListCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(body);
            if (obj.getInt("return_code") == 1000) {
                JSONObject info = new JSONObject(obj.getString("data"));
                List<PetInfo> list = JsonUtil.parseList(info.getString("pet_list"), new PetInfo());
                if (list.size() > 0) {
                    owner.activity.pets.addAll(list);
                    owner.activity.adapter.notifyDataSetChanged();
                    // Read after addAll, so the value comes from the last pet of the whole list,
                    // which is the last pet of this page. For example, pages ending at times 90
                    // then 60 leave 60.
                    owner.activity.lastUpdatedTime = owner.activity.pets.get(owner.activity.pets.size() - 1).getUpdated_time();
                } else {
                    UiUtil.showToastResource(owner.activity.context, R.string.no_more_data);
                }
            } else {
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
        owner.activity.refreshScrollView.onRefreshComplete();
    }
}
