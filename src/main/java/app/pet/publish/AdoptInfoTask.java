/*
 * Parses a pet-info response on the UI thread. On return_code 1000 it reads the nested data
 * object, stores its pet_info as the activity's PetInfo and has the activity fill its fields;
 * otherwise it toasts return_info.
 */
package app.pet.publish;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;
import com.dravodor.mobile.bean.PetInfo;

import org.json.JSONObject;

public class AdoptInfoTask implements Runnable {
    public final AdoptInfoCallback owner;
    public final String json;

    public AdoptInfoTask(AdoptInfoCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject response = new JSONObject(json);
            if (response.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(response.getString("data"));
                owner.activity.petInfo = JsonUtil.parseObject(data.getString("pet_info"), new PetInfo());
                // callFillData runs only after petInfo is assigned, so it reads the freshly parsed
                // object; a thrown exception skips both steps.
                PetPubAdoptActivity.callFillData(owner.activity);
            } else {
                UiUtil.showToast(owner.activity.context, response.getString("return_info"));
            }
        } catch (Exception ignored) {
        }
    }
}
