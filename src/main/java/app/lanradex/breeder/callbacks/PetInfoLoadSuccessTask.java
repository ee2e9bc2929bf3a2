/*
 * Parses a pet-info response on the UI thread, stores the parsed pet_info object as the health
 * activity's petInfo, and asks the activity to redraw. The data field is a JSON string that is
 * parsed again. Codes other than 1000 show return_info, and a parse error leaves the screen as it
 * was.
 */
package app.lanradex.breeder.callbacks;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetHealthActivity;
import com.dravodor.mobile.bean.PetInfo;

import app.util.JsonUtil;
import app.util.UiUtil;

import org.json.JSONObject;

public class PetInfoLoadSuccessTask implements Runnable {
    public final PetInfoResponseCallback owner;
    public final String response;

    public PetInfoLoadSuccessTask(PetInfoResponseCallback owner, String response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(response);
            if (json.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(json.getString("data"));
                owner.activity.petInfo = JsonUtil.parseObject(data.getString("pet_info"), new PetInfo());
                // refreshPetInfo receives only the activity, so the new petInfo has to be stored
                // first for it to be seen.
                BreederPetHealthActivity.refreshPetInfo(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, json.getString("return_info"));
            }
        } catch (Exception e) {
        }
    }
}
