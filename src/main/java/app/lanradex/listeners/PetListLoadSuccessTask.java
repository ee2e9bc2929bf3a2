/*
 * Parses a Lanradex pet-list response on the UI thread and appends the pets to the activity's
 * petList. The data field is a JSON string that is parsed again to reach pet_list. A return_code
 * of 1000 takes this path; other codes show return_info. The spinner ends in every case.
 */
package app.lanradex.listeners;

import com.dravodor.mobile.bean.PetInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class PetListLoadSuccessTask implements Runnable {
    public final PetListResponseCallback owner;
    public final String response;

    public PetListLoadSuccessTask(PetListResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                List<PetInfo> list = JsonUtil.parseList(data.getString("pet_list"), new PetInfo());
                // New pets go after the current ones; nothing here clears the list.
                owner.activity.petList.addAll(list);
                owner.activity.adapter.notifyDataSetChanged();
                if (owner.activity.petList.size() > 0) {
                    // lastId becomes the last pet's pid. For example, pids 30, 21 and 15 give a
                    // lastId of 15. An empty list leaves it unchanged.
                    owner.activity.lastId = owner.activity.petList.get(owner.activity.petList.size() - 1).getPid();
                }
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        owner.activity.scrollView.onRefreshComplete();
    }
}
