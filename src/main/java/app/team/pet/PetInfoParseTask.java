/*
 * Loads a pet for editing on the UI thread. With return_code 1000 it parses pet_info into a fresh
 * CommunityPet, stores it as activity.pet and calls fillFormFromPet; other codes show return_info.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetEditInfoActivity;
import com.dravodor.mobile.bean.CommunityPet;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetInfoParseTask implements Runnable {
    public final PetInfoCallback owner;
    public final String response;

    public PetInfoParseTask(PetInfoCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject js = new JSONObject(this.response);
            if (js.getInt("return_code") == 1000) {
                // The data field is itself JSON text and pet_info is JSON text inside it, so the
                // pet is parsed in two steps.
                JSONObject data = new JSONObject(js.getString("data"));
                this.owner.activity.pet = JsonUtil.parseObject(data.getString("pet_info"), new CommunityPet());
                ComPetEditInfoActivity.fillFormFromPet(this.owner.activity);
            } else {
                UiUtil.showToast(this.owner.activity.context, js.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
