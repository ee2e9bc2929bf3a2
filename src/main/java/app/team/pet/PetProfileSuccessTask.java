/*
 * Parses a pet profile response on the UI thread. For a return_code of 1000, it stores pet_info as
 * the activity's pet and parses photo_list, then hands both to the activity's static binder;
 * otherwise it toasts return_info. The refresh then ends.
 */
package app.team.pet;

import com.dravodor.mobile.activity.team.pet.ComPetProfileActivity;
import com.dravodor.mobile.bean.CommunityPet;
import com.dravodor.mobile.bean.NodeFile;

import java.util.List;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetProfileSuccessTask implements Runnable {
    public final PetProfileResponseCallback callback;
    public final String response;

    public PetProfileSuccessTask(PetProfileResponseCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override public void run() {
        try {
            JSONObject result = new JSONObject(response);
            if (result.getInt("return_code") == 1000) {
                JSONObject data = new JSONObject(result.getString("data"));
                // The pet is stored before photo_list is parsed. If that parse throws, the new pet
                // stays on the activity, but bindPetProfileFor is skipped.
                callback.activity.pet = JsonUtil.parseObject(data.getString("pet_info"), new CommunityPet());
                List<NodeFile> photos = JsonUtil.parseList(data.getString("photo_list"), new NodeFile());
                // Called only after both parses succeed, with the photos passed directly rather
                // than stored on the activity.
                ComPetProfileActivity.bindPetProfileFor(callback.activity, photos);
            }
            else {
                UiUtil.showToast(callback.activity.context, result.getString("return_info"));
            }
        } catch(Exception e) {
            // a malformed response is ignored
        }
        // Ends the pull refresh after success, a rejected code or a swallowed parse error.
        callback.activity.scrollView.onRefreshComplete();
    }
}
