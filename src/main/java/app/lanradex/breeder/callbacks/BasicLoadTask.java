/*
 * Parses the load response on the UI thread, stores pet_info on the activity and redraws it; any
 * other return_code toasts the server's return_info.
 */
package app.lanradex.breeder.callbacks;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.lanradex.breeder.BreederPetBasicActivity;
import com.dravodor.mobile.bean.PetInfo;

import org.json.JSONObject;

public class BasicLoadTask implements Runnable {
    public final BasicLoadCallback owner;
    public final String responseBody;

    public BasicLoadTask(BasicLoadCallback owner, String responseBody) {
        this.owner = owner;
        this.responseBody = responseBody;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(this.responseBody);
            if (jSONObject.getInt("return_code") == 1000) {
                // data is read as text and parsed a second time before pet_info is mapped onto a
                // fresh PetInfo.
                this.owner.activity.petInfo = JsonUtil.parseObject(new JSONObject(jSONObject.getString("data")).getString("pet_info"), new PetInfo());
                BreederPetBasicActivity.refreshPetInfo(this.owner.activity);
                return;
            }
            // Reached only for a return_code other than 1000; a malformed body or missing key goes
            // to the catch and shows nothing.
            UiUtil.showToast(this.owner.activity.context, jSONObject.getString("return_info"));
        } catch (Exception e) {
        }
    }
}
