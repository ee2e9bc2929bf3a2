/*
 * Parses a pet-list response on the UI thread and appends the pets to the breeder list activity.
 * The response's data field is itself a JSON string that holds pet_list. A return_code of 1000
 * takes the append path; any other code shows return_info. The refresh spinner is stopped whatever
 * the outcome.
 */
package app.lanradex.breeder.callbacks;

import com.dravodor.mobile.bean.PetInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import java.util.List;

import org.json.JSONObject;

public class BreederPetListLoadSuccessTask implements Runnable {
    public final BreederPetListResponseCallback owner;
    public final String response;

    public BreederPetListLoadSuccessTask(BreederPetListResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                // data is read as a string and parsed a second time, so the server must send it as
                // encoded JSON text rather than a nested object.
                JSONObject data = new JSONObject(json.getString("data"));
                List<PetInfo> list = JsonUtil.parseList(data.getString("pet_list"), new PetInfo());
                // Items are added after the existing ones and never replace them, so any clearing
                // for a fresh load is not done here.
                owner.activity.petList.addAll(list);
                owner.activity.petAdapter.notifyDataSetChanged();
                if (owner.activity.petList.size() > 0) {
                    // lastId becomes the pid of the last pet in the whole list. For example, rows
                    // with pids 7, 5 and 3 leave lastId at 3. An empty list keeps the previous
                    // value.
                    owner.activity.lastId = owner.activity.petList.get(owner.activity.petList.size() - 1).getPid();
                }
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
        // Sits outside the try, so a response that throws while parsing and lands in the empty
        // catch still ends the spinner.
        owner.activity.refreshLayout.onRefreshComplete();
    }
}
