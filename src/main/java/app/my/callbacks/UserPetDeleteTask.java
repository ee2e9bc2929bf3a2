/*
 * Applies a pet delete reply on the UI thread.
 */
package app.my.callbacks;

import com.dravodor.mobile.YMApplication;

import org.json.JSONObject;

import app.home.HomeFragment;
import app.util.UiUtil;

public class UserPetDeleteTask implements Runnable {
    public final UserPetDeleteCallback owner;
    public final String json;

    public UserPetDeleteTask(UserPetDeleteCallback userPetDeleteCallback, String str) {
        this.owner = userPetDeleteCallback;
        this.json = str;
    }

    @Override
    public void run() {
        // Invalid JSON or a missing key is caught below, which leaves the list unchanged and shows
        // nothing.
        try {
            JSONObject jSONObject = new JSONObject(this.json);
            if (jSONObject.getInt("return_code") == 1000) {
                // Success resets the stored default pet id to 0 no matter which pet was deleted.
                YMApplication.getInstance().getUserInfo().setDefault_pid(0);
                if (HomeFragment.instance != null) HomeFragment.instance.refreshNoteFragment();
                // selectedIndex is the row stored by the long press. The entry is removed before
                // the adapter is notified, so the list view matches pets.
                this.owner.activity.pets.remove(this.owner.activity.selectedIndex);
                this.owner.activity.petAdapter.notifyDataSetChanged();
            } else {
                UiUtil.showToast(this.owner.activity.context, jSONObject.getString("return_info"));
            }
        } catch (Exception unused) {
        }
    }
}
