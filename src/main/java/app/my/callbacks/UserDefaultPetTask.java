/*
 * Applies a set-default-pet reply on the UI thread.
 */
package app.my.callbacks;

import com.dravodor.mobile.YMApplication;

import org.json.JSONObject;

import app.home.HomeFragment;
import app.util.UiUtil;

public class UserDefaultPetTask implements Runnable {
    public final UserDefaultPetCallback owner;
    public final String json;

    public UserDefaultPetTask(UserDefaultPetCallback userPetListCallback, String str) {
        this.owner = userPetListCallback;
        this.json = str;
    }

    @Override
    public void run() {
        // Invalid JSON or a missing key is caught below, which leaves the list open and shows
        // nothing.
        try {
            JSONObject jSONObject = new JSONObject(this.json);
            // On 1000, the local user info takes the new default pet id, the home note fragment
            // refreshes if a home instance exists, and the pet list closes. Any other code shows
            // return_info and keeps the list open.
            if (jSONObject.getInt("return_code") == 1000) {
                YMApplication.getInstance().getUserInfo().setDefault_pid(this.owner.petId);
                if (HomeFragment.instance != null) HomeFragment.instance.refreshNoteFragment();
                this.owner.activity.finish();
            } else {
                UiUtil.showToast(this.owner.activity.context, jSONObject.getString("return_info"));
            }
        } catch (Exception unused) {
        }
    }
}
