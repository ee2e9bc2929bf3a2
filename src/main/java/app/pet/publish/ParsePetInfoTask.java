/*
 * Parses a pet-info response on the UI thread and, when the server reports success, replaces the
 * health activity's petInfo and refreshes its views.
 */
package app.pet.publish;

import app.util.JsonUtil;
import app.util.UiUtil;

import com.dravodor.mobile.activity.adopt.publish.PetPubHealthActivity;
import com.dravodor.mobile.bean.PetInfo;

import org.json.JSONObject;

public class ParsePetInfoTask implements Runnable {
    public final HealthRequestCallback callback;
    public final String json;

    public ParsePetInfoTask(HealthRequestCallback callback, String json2) {
        this.callback = callback;
        this.json = json2;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(this.json);
            // Return code 1000 means success; any other code shows the server's return_info text
            // as a toast.
            if (obj.getInt("return_code") == 1000) {
                // The data field holds a JSON string that is parsed again to extract pet_info,
                // which JsonUtil maps into a new PetInfo.
                callback.activity.petInfo = JsonUtil.parseObject(new JSONObject(obj.getString("data")).getString("pet_info"), new PetInfo());
                PetPubHealthActivity.refreshViews(callback.activity);
                return;
            }
            UiUtil.showToast(callback.activity.context, obj.getString("return_info"));
        } catch (Exception ignored) {
        }
    }
}
