/*
 * On return_code 1000 it parses breeder_info, pet_list and photo_list from the nested data string,
 * stores the info, replaces the pets and passes the photos to bindProfile. Other codes show
 * return_info. The refresh is completed every time.
 */
package app.breeder.callback;

import com.dravodor.mobile.activity.breeder.BreederProfileOldActivity;
import com.dravodor.mobile.bean.BreederInfo;
import com.dravodor.mobile.bean.NodeFile;
import com.dravodor.mobile.bean.PetInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class BreederProfileSuccess implements Runnable {

    public final BreederProfileCallback owner;
    public final String response;

    public BreederProfileSuccess(BreederProfileCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                owner.activity.breederInfo = JsonUtil.parseObject(data.getString("breeder_info"), new BreederInfo());
                List<PetInfo> pets = JsonUtil.parseList(data.getString("pet_list"), new PetInfo());
                List<NodeFile> files = JsonUtil.parseList(data.getString("photo_list"), new NodeFile());
                // An empty or null pet_list keeps the pets already held instead of clearing them,
                // while a list of 3 replaces them with those 3.
                if (pets != null && pets.size() > 0) {
                    owner.activity.pets.clear();
                    owner.activity.pets.addAll(pets);
                }
                // BreederInfo and pets are set first so that bindProfile sees the new data. Files
                // is passed as parseList returned it, with no null or size check.
                BreederProfileOldActivity.bindProfile(owner.activity, files);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }

        // This call sits outside the try, so a parse exception still completes the scroll view's
        // refresh.
        owner.activity.scrollView.onRefreshComplete();
    }
}
