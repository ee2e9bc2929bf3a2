/*
 * Parses one pet's details on the UI thread and stores the pet on the activity. It shows the pet's
 * name in the title and makes it the only entry in the pets list behind the pet adapter.
 */
package app.my.callbacks;

import com.dravodor.mobile.bean.UserPet;

import org.json.JSONObject;

import app.util.JsonUtil;
import app.util.UiUtil;

public class PetDetailResponse implements Runnable {

    public final ProfilePetCallback owner;
    public final String body;

    public PetDetailResponse(ProfilePetCallback owner, String body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void run() {
        try {
            JSONObject obj = new JSONObject(body);
            if (obj.getInt("return_code") == 1000) {
                JSONObject info = new JSONObject(obj.getString("data"));
                owner.activity.pet = JsonUtil.parseObject(info.getString("user_pet"), new UserPet());
                owner.activity.titleView.setText(owner.activity.pet.getPet_name());
                // Clearing first keeps exactly one pet in the list, even when the detail is loaded
                // again.
                owner.activity.pets.clear();
                owner.activity.pets.add(owner.activity.pet);
                owner.activity.petAdapter.notifyDataSetChanged();
            } else {
                // A non-1000 return_code shows the server's return_info text and leaves the
                // current pet untouched.
                UiUtil.showToast(owner.activity.context, obj.getString("return_info"));
            }
        } catch (Exception ignored) {

        }
    }
}
