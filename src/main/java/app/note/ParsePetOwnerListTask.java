/*
 * Replaces the pet family list with the members in a pet_owner_list response. On return_code 1000
 * the list is cleared and refilled, and the adapter is notified even when the reply is empty.
 * Other codes toast return_info. The refresh state ends after the try block, even on a parse
 * error.
 */
package app.note;

import com.dravodor.mobile.bean.UserInfo;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class ParsePetOwnerListTask implements Runnable {

    public final PetOwnerListCallback owner;
    public final String response;

    public ParsePetOwnerListTask(PetOwnerListCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(jsonObject.getString("data"));
                List<UserInfo> petList = JsonUtil.parseList(
                        data.getString("pet_owner_list"),
                        new UserInfo()
                );
                // Clearing happens only after parsing succeeded, so a malformed list keeps the
                // previous rows; an empty list leaves the screen empty.
                owner.activity.petFamilyList.clear();
                if (petList.size() > 0) {
                    owner.activity.petFamilyList.addAll(petList);
                }
                owner.activity.petAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(owner.activity.context, jsonObject.getString("return_info"));
            }
        } catch (Exception ignored) {}
        owner.activity.listView.onRefreshComplete();
    }
}
