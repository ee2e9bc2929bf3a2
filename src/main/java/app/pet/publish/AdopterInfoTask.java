/*
 * Parses an adopter-info response on the UI thread. Only when return_code is 1000 does it read
 * data.adopter_info into a PetInfo and pass it to the activity to update its adopter fields.
 */
package app.pet.publish;

import app.util.JsonUtil;

import com.dravodor.mobile.activity.adopt.publish.PetPubAdoptActivity;
import com.dravodor.mobile.bean.PetInfo;

import org.json.JSONObject;

public class AdopterInfoTask implements Runnable {
    public final AdoptAdopterCallback owner;
    public final String json;

    public AdopterInfoTask(AdoptAdopterCallback owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject response = new JSONObject(json);
            // Other return codes and parse errors are dropped here with no toast, unlike in
            // AdoptInfoTask.
            if (response.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(response.getString("data"));
                PetInfo adopterInfo = JsonUtil.parseObject(data.getString("adopter_info"), new PetInfo());
                PetPubAdoptActivity.callUpdateAdopterFields(owner.activity, adopterInfo);
            }
        } catch (Exception ignored) {
        }
    }
}
